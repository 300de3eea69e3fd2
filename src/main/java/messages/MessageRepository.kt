package messages

import androidx.lifecycle.ViewModel
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import app.startup3.LocalizationRepository

/**
 * The alert that the device has no usable camera (noCameraFoundRoute): its strings, and closing
 * it.
 */
class MessageRepository(
    @JvmField val localization: LocalizationRepository,
    @JvmField val navigator: NavigationController,
) : ViewModel() {

    /** The localized strings that the messages show. */
    val strings = localization.observe()

    /** Closes the alert. */
    fun onDismissRequest() {
        navigator.navigate(PopBackStackUpTo("noCameraFoundRoute", inclusive = true))
    }
}
