package app.location

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * Hands the fused location updates to the observer: each result's last location as a new fix,
 * each availability change to its availability state.
 */
class LocationCallbackImpl(private val observer: LocationObserver) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        val location = result.lastLocation ?: return
        observer.onLocationChanged(location, false)
    }

    override fun onLocationAvailability(availability: LocationAvailability) {
        observer.availabilityMutable.value = availability.isLocationAvailable
    }
}
