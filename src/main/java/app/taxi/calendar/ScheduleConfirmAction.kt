package app.taxi.calendar

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.location2.RideScreenState
import app.taxi2.ScheduledDateTime
import app.taxi2.TaxiRequestRideViewModel
import tormevan.rider.data.taxi.ScheduledDate
import tormevan.rider.data.taxi.ScheduledTime
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess

/**
 * The taxi calendar's confirm button (the scheduled-ride kind of the merged
 * app.quadedor.ScheduledPickerAction): the chosen date and time (none when the date offers no
 * times, which marks the ride as scheduled) are sent with the route's places for the classes of
 * that time; the answer becomes the ride state's classes, the request's payment method and its
 * scheduled time, and the sheet closes. The calendar shows its loading state meanwhile.
 */
class ScheduleConfirmAction(
    private val times: List<*>,
    private val requestViewModel: TaxiRequestRideViewModel,
    private val calendarViewModel: TaxiCalendarViewModel,
    private val selectedDate: MutableState<*>,
    private val selectedTime: MutableState<*>,
    private val rideScreenState: RideScreenState,
) : () -> Unit {
    override fun invoke() {
        val scheduledDate: ScheduledDateTime?
        if (times.isEmpty()) {
            requestViewModel.isScheduled.value = true
            scheduledDate = null
        } else {
            scheduledDate = ScheduledDateTime(selectedDate.value as ScheduledDate, selectedTime.value as ScheduledTime?)
        }
        val locations = ArrayList<String?>(requestViewModel.requestArgs.placeWaypoints.size)
        for (place in requestViewModel.requestArgs.placeWaypoints) {
            locations.add(place.token)
        }
        val onClasses: (TaxiClassesResponseSuccess) -> Unit = { response ->
            rideScreenState.classesState.value = response
            requestViewModel.selectedPlace.value = response.selectedPaymentMethod
            requestViewModel.scheduledDateTimeState.value = scheduledDate
        }
        // The request runs in the calendar view model's scope: the times loaded for these places
        // and this date, then the classes answer handed on.
        calendarViewModel.preferences.launchRequest(
            scope = calendarViewModel.viewModelScope,
            onStart = { calendarViewModel.loading.value = true },
            block = LoadTaxiCalendarTimes(calendarViewModel, locations, scheduledDate)::invoke,
            onSuccess = TaxiClassesResponseHandler(calendarViewModel, onClasses)::invoke,
            onFinally = { calendarViewModel.loading.value = false },
        )
    }
}
