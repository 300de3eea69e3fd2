package flowstore

import androidx.lifecycle.ViewModel
import app.navigation.NavigationController
import app.preferences.AppPreferencesRepository
import app.startup3.LocalizationRepository

/**
 * The choice of the app's flow (sharing, rentals, taxi): the stored preferences tell which one
 * the rider last used.
 */
class FlowStore(
    @JvmField val navigator: NavigationController,
    @JvmField val localization: LocalizationRepository,
    @JvmField val preferences: AppPreferencesRepository,
) : ViewModel() {

    /** The localized strings that the screen shows. */
    val strings = localization.state()

    /** The stored preferences. */
    val appPreferences = preferences.appPreferences
}
