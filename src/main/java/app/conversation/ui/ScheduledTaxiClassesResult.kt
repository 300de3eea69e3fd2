package app.conversation.ui

import app.location2.RideScreenState
import app.taxi2.ScheduledDateTime
import app.taxi2.TaxiRequestRideViewModel
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess

/**
 * The taxi classes answer for a scheduled ride (kind 28 of the merged
 * app.conversation.ui.MultiActionLambda): the classes go to the taxi home's state first, then the
 * payment method that the answer names, then the scheduled time.
 */
class ScheduledTaxiClassesResult(
    private val rideState: RideScreenState,
    private val requestViewModel: TaxiRequestRideViewModel,
    private val scheduledDateTime: ScheduledDateTime?,
) : (TaxiClassesResponseSuccess) -> Unit {
    override fun invoke(response: TaxiClassesResponseSuccess) {
        rideState.classesState.value = response
        requestViewModel.selectedPlace.value = response.selectedPaymentMethod
        requestViewModel.scheduledDateTimeState.value = scheduledDateTime
    }
}
