package app.coroutines

import androidx.lifecycle.ViewModel
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import app.preferences.AppPreferencesRepository
import app.startup3.LocalizationRepository
import app.startup3.SettingsRepository

/**
 * Exposes its sources so link loaders can read settings and preferences through one object.
 */
class LinkViewModel(
    val settingsSource: AppPreferencesRepository,
    val locationSource: LocalizationRepository,
    val placesSource: NavigationController,
    val profileSource: SettingsRepository
) : ViewModel() {
    /**
     * The legal documents dialog's dismissal and close button: the dialog's route leaves the back
     * stack.
     */
    fun onDismissRequest() {
        placesSource.navigate(PopBackStackUpTo("legalDocsRoute", true))
    }
}
