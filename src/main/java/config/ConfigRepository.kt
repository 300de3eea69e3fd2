package config

import androidx.lifecycle.ViewModel
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import app.startup3.LocalizationRepository
import values.ValueHolder

/**
 * The dialog that tells the rider that the identity check is in progress: its strings, the
 * navigator and the shared value holder that the DI creates for it, and closing it.
 */
class ConfigRepository(
    @JvmField val localization: LocalizationRepository,
    @JvmField val navigator: NavigationController,
    @JvmField val valueHolder: ValueHolder,
) : ViewModel() {

    /** The localized strings that the screens show. */
    val strings = localization.observe()

    /** Closes the dialog. */
    fun onDismiss() {
        navigator.navigate(PopBackStackUpTo("idVerificationInProgressRoute", inclusive = true))
    }
}
