package app.booking.ui

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.preferences.SetRentalZone
import kotlinx.coroutines.flow.first
import tormevan.rider.data.rent.CurrentRideResponse

class CurrentRideCoroutine(
    val viewModel: BookingViewModel2,
    val ride: CurrentRideResponse,
) {
    suspend fun invokeSuspend() {
        val prefs = viewModel.preferencesRepository.preferences.first()
        // If the ride's zone timestamp matches the stored one, the cached rental zone is still
        // current, so nothing is done.
        if (ride.zoneUpdateTimestamp == prefs.rentalZoneUpdateTimestamp) return
        // The stored rental zone is reset before the main job relaunches, so the job does not
        // reuse the outdated zone.
        viewModel.preferencesRepository.dataStore.edit(SetRentalZone(0L, "", -1, null))
        viewModel.launchMainJob(viewModel.viewModelScope)
    }
}
