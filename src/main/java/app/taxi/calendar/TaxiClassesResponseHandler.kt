/*
 * Turns a taxi classes response into the sheet's next step. An error opens a warning dialog with
 * the response's title and message. A success goes to onSuccess and then closes the sheet.
 */
package app.taxi.calendar

import app.core.apiErrorDestination
import app.taxi.calendar.TaxiCalendarViewModel.TaxiCalendarEvents
import rider.taxi.api.TaxiClassesResponse
import tormevan.core.data.DialogIcon
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.taxi.TaxiClassesResponseError
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess

class TaxiClassesResponseHandler(
    private val viewModel: TaxiCalendarViewModel,
    private val onSuccess: (TaxiClassesResponseSuccess) -> Unit
) {
    suspend operator fun invoke(response: TaxiClassesResponse) {
        when(response) {
            is TaxiClassesResponseError -> {
                val event = apiErrorDestination(DialogArgs(response.message, null, DialogIcon.EmojiDialogIcon(emoji = "\u26a0\ufe0f"), response.title))
                viewModel.dialogChannel.navigate(event)
            }
            is TaxiClassesResponseSuccess -> {
                onSuccess(response)
                // This is sent after onSuccess, so the callback runs before LifecycleFlowCollector
                // sees ClosingSheet.
                viewModel.events.send(TaxiCalendarEvents.ClosingSheet)
            }
        }
    }
}
