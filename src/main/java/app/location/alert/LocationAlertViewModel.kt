package app.location.alert

import app.location.LocationObserver
import app.preferences.AppPreferencesRepository
import app.startup3.LocalizationRepository
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.repeatOnLifecycle

class LocationAlertViewModel(

    val localizationRepository: LocalizationRepository,
    val locationStore: LocationObserver,
    val preferences: AppPreferencesRepository

) : ViewModel() {


    /**
     * Lazy, so the location flow is read only on first access.
     */
    val locationState by lazy { locationStore.locationFlow }

    val useCurrentLocationKey = "alert_use_current_location"

    /**
     * Exposes the same state the polling loop reads; null is treated as not enabled.
     */
    val locationEnabled = locationStore.availabilityFlow

    /**
     * Polls the location service with [LocationPollingLoop] while [lifecycle] is at least STARTED,
     * as [LocationOwnerCollector] does for an owner; returns when the lifecycle is destroyed.
     */
    suspend fun observeLocationService(lifecycle: Lifecycle) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            LocationPollingLoop(this@LocationAlertViewModel)(this)
        }
    }

}
