package flowstore

import androidx.lifecycle.ViewModel
import app.navigation.NavigationController
import app.navigation.NavigationResultItem
import app.navigation.PopBackStackUpTo
import app.preferences.AppPreferencesRepository
import app.startup3.LocalizationRepository

/**
 * The dialog that explains why the app asks for the location: its strings and the stored
 * preferences; confirming hands the home screen the location rationale result, which asks for
 * the permission.
 */
class FlowStore(
    @JvmField val navigator: NavigationController,
    @JvmField val localization: LocalizationRepository,
    @JvmField val preferences: AppPreferencesRepository,
) : ViewModel() {

    /** The localized strings that the screen shows. */
    val strings = localization.observe()

    /** The stored preferences. */
    val appPreferences = preferences.appPreferences

    /** Closes the dialog and tells the home screen to ask for the location permission. */
    fun onConfirm() {
        navigator.navigate(
            PopBackStackUpTo(
                "locationRationaleRoute",
                inclusive = true,
                result = NavigationResultItem(key = "locationRationaleNavigationResult", value = true, route = null),
            )
        )
    }

    /** Closes the dialog. */
    fun onDismiss() {
        navigator.navigate(PopBackStackUpTo("locationRationaleRoute", inclusive = true))
    }
}
