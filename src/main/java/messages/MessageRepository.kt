package messages

import androidx.lifecycle.ViewModel
import app.navigation.NavigationController
import app.startup3.LocalizationRepository

/**
 * The in-app message screens: their strings and the navigator.
 */
class MessageRepository(
    @JvmField val localization: LocalizationRepository,
    @JvmField val navigator: NavigationController,
) : ViewModel() {

    /** The localized strings that the messages show. */
    val strings = localization.state()
}
