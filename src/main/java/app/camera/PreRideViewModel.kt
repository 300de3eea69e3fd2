package app.camera

import app.camera.NeverAskAgainFlow as q0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.NavigationController
import app.preferences.AppPreferencesRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class PreRideViewModel(
    val config: NavigationController,
    val dataSource: AppPreferencesRepository
) : ViewModel() {

    /**
     * Null until preferences first emit; the DataStore collection stops five seconds after the
     * last subscriber leaves.
     */
    val uiState =
            q0_2(dataSource.appPreferences, 1).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)
}
