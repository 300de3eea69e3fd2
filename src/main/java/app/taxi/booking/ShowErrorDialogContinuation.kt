package app.taxi.booking

import tormevan.core.data.DialogIcon
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.taxi.TaxiClassesResponseError
import rider.taxi.api.TaxiClassesResponse

class ShowErrorDialogContinuation(
    private val viewModel: TaxiChoosePlaceOnMapViewModel,
    private val error: TaxiClassesResponse
) {
    /**
     * The response must be a TaxiClassesResponseError, or the cast throws ClassCastException.
     */
    suspend operator fun invoke() {
        val icon = DialogIcon.EmojiDialogIcon(emoji = "\u26a0\ufe0f")
        val errorResponse = error as TaxiClassesResponseError
        val errorText = errorResponse.message
        // The error's title becomes the dialog title and its message the description.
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
