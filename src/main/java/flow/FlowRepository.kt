package flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preferences.AppPreferencesRepository
import app.startup3.LocalizationRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The camera access alert's view model: its texts, and whether the rider has told the app never
 * to ask for the camera again, in which case the alert sends the rider to the app's settings
 * instead of asking.
 */
class FlowRepository(
    @JvmField val textResolution: LocalizationRepository,
    @JvmField val preferences: AppPreferencesRepository,
) : ViewModel() {

    /**
     * The stored "never ask again" flag of the camera permission; false until the preferences
     * are read. Built on first use, and shared until five seconds after the last collector leaves.
     */
    @JvmField val canCancelRide: Lazy<StateFlow<Boolean>> = lazy {
        preferences.appPreferences
            .map { it.neverAskAgainCameraPermission }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)
    }
}
