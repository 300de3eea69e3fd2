package app.camera

import app.ui.state.CollectSwitch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.NavigateTo
import app.navigation.NavigationController
import app.preferences.AppPreferencesRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PreRideViewModel(
    val config: NavigationController,
    val dataSource: AppPreferencesRepository
) : ViewModel() {

    /**
     * Null until preferences first emit; the DataStore collection stops five seconds after the
     * last subscriber leaves.
     */
    val uiState =
            CollectSwitch(dataSource.appPreferences, 1).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /** Opens the dialog that tells the rider the device has no usable camera. */
    fun onNoCameraFound() {
        config.navigate(NavigateTo("noCameraFoundRoute", null, null))
    }

    /** Stores that the rider refused the camera permission and asked not to be asked again. */
    fun setNeverAskAgainCameraPermission() {
        viewModelScope.launch { emitTrueFlag(this@PreRideViewModel) }
    }

    /** Clears the stored refusal of the camera permission. */
    fun resetNeverAskAgainCameraPermission() {
        viewModelScope.launch { emitFalseFlag(this@PreRideViewModel) }
    }
}
