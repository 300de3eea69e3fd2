/*
 * Reads the stored app preferences once and, only when the ride's zone update timestamp differs
 * from the stored one, clears the saved rental zone and relaunches the view model's main job.
 */
package app.booking.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import tormevan.rider.data.rent.CurrentRideResponse

class CurrentRideCoroutine(
    val viewModel: BookingViewModel2,
    val ride: CurrentRideResponse,
) {
    suspend fun invokeSuspend() {
        val prefs = viewModel.preferencesRepository.appPreferences.first()
        if (ride.zoneUpdateTimestamp == prefs.rentalZoneUpdateTimestamp) return
        viewModel.preferencesRepository.setRentalZone(0L, "", -1)
        viewModel.launchMainJob(viewModel.viewModelScope)
    }
}
