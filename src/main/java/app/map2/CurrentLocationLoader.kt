/*
 * Builds the arguments for fetching vehicles from the device's last known location, the rider
 * settings and the stored preferences. It stores them on the view model before returning them. It
 * suspends until settings are emitted. When a location is required but missing, or location is
 * disabled, it first waits up to two seconds for location to become enabled.
 */
package app.map2

import android.location.Location
import app.preferences.AppPreferencesImpl
import app.scooter.ride.VehicleFetcherArgs
import app.ui.payment.toLatLng
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.timeout
import tormevan.rider.data.app.RiderSettings
import kotlin.time.Duration.Companion.seconds

class CurrentLocationLoader(
    private val viewModel: SharingViewModel,
) {
    @OptIn(FlowPreview::class)
    suspend fun load(): VehicleFetcherArgs {
        var mLastKnownLocation: Location? = viewModel.locationObserver.location.value

        // Wait for settings to be available
        val settings: RiderSettings = viewModel.settingsStore.settings().filterNotNull().first()

        // && binds tighter than ||, so this reads (locationRequired and no location) or location
        // disabled; a disabled observer triggers the wait even when a location is already known.
        if (settings.locationRequired && mLastKnownLocation == null || !viewModel.locationObserver.locationEnabled.value) {
            // Give location updates up to two seconds to start; a timeout is ignored
            viewModel.locationObserver.locationEnabled
                .filter { it }
                .timeout(2.seconds)
                .catch { }
                .firstOrNull()

            // Re-read location in case it was updated while waiting
            mLastKnownLocation = viewModel.locationObserver.location.value
        }

        val preferences: AppPreferencesImpl = viewModel.riderPreferences.preferences().first()
        val vehicleServiceProvider = preferences.vehicleServiceProvider

        val latLng = mLastKnownLocation?.let { toLatLng(it) }
        val fleetId = viewModel.vehicleRepository.fleetId()
        val bookingRadius = fleetId

        val args = VehicleFetcherArgs(
            longitude = latLng?.longitude,
            latitude = latLng?.latitude,
            geoHash = ((mLastKnownLocation?.time ?: 0L) / 1000).toInt(),
            bookingRadius = bookingRadius,
            radiusPrefs = vehicleServiceProvider,
        )
        // The view model keeps the last built arguments alongside returning them.
        viewModel.vehicleFetcherArgs = args
        return args
    }
}
