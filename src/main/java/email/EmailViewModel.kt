package email

import androidx.lifecycle.ViewModel
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import app.startup3.LocalizationRepository

/**
 * The e-mail entry step of the start: its strings and the navigator.
 */
class EmailViewModel(
    @JvmField val localization: LocalizationRepository,
    @JvmField val navigator: NavigationController,
) : ViewModel() {

    /** The localized strings that the screen shows. */
    val strings = localization.state()

    /** Closes the wrong-email alert (wrongEmailRoute); its dismiss and its OK button both call it. */
    fun onDismissRequest() {
        navigator.navigate(PopBackStackUpTo(ROUTE, true))
    }

    companion object {
        private const val ROUTE = "wrongEmailRoute"
    }
}
