package errors

import androidx.lifecycle.ViewModel
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import app.startup3.LocalizationRepository

/**
 * The general error dialog: its strings, and closing it.
 */
class ErrorViewModel(
    @JvmField val localization: LocalizationRepository,
    @JvmField val navigator: NavigationController,
) : ViewModel() {

    /** The localized strings that the dialog shows. */
    val strings = localization.observe()

    /** Closes the dialog. */
    fun onDismiss() {
        navigator.navigate(PopBackStackUpTo("generalErrorRoute", inclusive = true))
    }
}
