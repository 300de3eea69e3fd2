package session

import androidx.lifecycle.ViewModel
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import app.startup3.LocalizationRepository

/**
 * The view model of the screens that start a session: the strings and the navigator.
 */
class SessionStarter(
    @JvmField val localization: LocalizationRepository,
    @JvmField val navigator: NavigationController,
) : ViewModel() {

    /** The localized strings that the screens show. */
    val strings = localization.state()

    /** Closes the no-internet dialog: dismissing it or its OK button takes it off the back stack. */
    fun onDismissRequest() {
        navigator.navigate(PopBackStackUpTo("noInternetRoute", true))
    }
}
