/*
 * Turns a failed taxi-classes response into a warning dialog event and sends it on the view
 * model's channel. The secondary constructor drops its continuation argument, and the
 * CoroutineScope overload ignores its scope, so both entry points run the same no-argument invoke.
 */
package app.taxi.booking

import tormevan.core.data.DialogIcon
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.taxi.TaxiClassesResponseError
import rider.taxi.api.TaxiClassesResponse
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ShowErrorDialogContinuation(
    private val viewModel: TaxiChoosePlaceOnMapViewModel,
    private val error: TaxiClassesResponse
) : suspend (CoroutineScope) -> Unit {
    /** The form that compiled callers launch, with the continuation they pass (null). */
    constructor(viewModel: TaxiChoosePlaceOnMapViewModel, error: TaxiClassesResponse, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
        this(viewModel, error)

    /** Runs the step in the scope it is launched in. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val icon = DialogIcon.EmojiDialogIcon(emoji = "\u26a0\ufe0f")
        // The cast is unchecked: any response other than TaxiClassesResponseError throws
        // ClassCastException before anything is sent.
        val errorResponse = error as TaxiClassesResponseError
        val errorText = errorResponse.message
        // The response's title becomes the dialog title, and its message becomes the dialog body.
        val errorDescription = errorResponse.title
        val event = DialogEvent(
            DialogArgs(
                title = errorDescription,
                icon = icon,
                message = errorText
            )
        )
        viewModel.channel.send(event)
    }
}
