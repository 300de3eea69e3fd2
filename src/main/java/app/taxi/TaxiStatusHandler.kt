/*
 * Reacts to one taxi status result. A success with an active ride runs onSuccess. A success with a
 * free taxi sends OpenWhereToGoDummy to the view model's statusChannel and then waits 100 ms. An
 * error result opens the API error dialog through dialogHost, using the server's message and
 * title. Any other result does nothing.
 */
package app.taxi

import app.core.apiErrorDestination
import kotlinx.coroutines.delay
import tormevan.core.data.DialogIcon
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.taxi.TaxiGetStatusResponseError
import tormevan.rider.data.taxi.TaxiGetStatusResponseSuccess
import rider.taxi.api.TaxiGetStatusResponse as TaxiStatusResult

// Handles a taxi status result: runs the callback, requests a refresh or shows an error dialog
class TaxiStatusHandler(
    private val result: TaxiStatusResult,
    private val onSuccess: () -> Unit,
    private val viewModel: TaxiViewModel
) {
    suspend fun run() {
        when (result) {
            is TaxiGetStatusResponseSuccess -> {
                // activeRide is checked first, so a result with both flags set only runs onSuccess
                // and sends nothing.
                if (result.activeRide) {
                    onSuccess.invoke()
                } else if (result.isAvailable) {
                    viewModel.statusChannel.send(OpenWhereToGoDummy)
                    delay(100L)
                }
            }
            is TaxiGetStatusResponseError -> {
                viewModel.dialogHost.navigate(
                    apiErrorDestination(
                        DialogArgs(
                            message = result.message,
                            icon = DialogIcon.EmojiDialogIcon(emoji = "⚠\uFE0F"),
                            title = result.messageTitle,
                            cancelable = true
                        )
                    )
                )
            }
            else -> {}
        }
    }
}
