package email

import androidx.lifecycle.ViewModel
import app.navigation.NavigationController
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
}
