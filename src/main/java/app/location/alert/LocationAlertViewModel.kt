package app.location.alert

import app.location.LocationObserver
import app.preferences.AppPreferencesRepository
import app.startup3.LocalizationRepository
import androidx.lifecycle.ViewModel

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

}
