/*
 * Hilt view model exposing only the navigation controller and settings repository that
 * ChooseOnMapResultRoute reads.
 */
package taxi.map

import androidx.lifecycle.ViewModel
import app.startup3.SettingsRepository
import app.navigation.NavigationController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class ChooseOnMapViewModel @Inject constructor(
    internal val navigator: NavigationController,
    val settings: SettingsRepository,
) : ViewModel()
