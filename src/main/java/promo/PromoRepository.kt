package promo

import androidx.lifecycle.ViewModel
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import app.startup3.LocalizationRepository

/**
 * The no-internet dialog's view model (noInternetRoute, which the session's error handling opens
 * on a timeout): its strings, and closing it.
 */
class PromoRepository(
    @JvmField val localization: LocalizationRepository,
    @JvmField val navigator: NavigationController,
) : ViewModel() {

    /** The localized strings that the dialog shows. */
    val strings = localization.observe()

    /** Closes the dialog. */
    fun onDismissRequest() {
        navigator.navigate(PopBackStackUpTo("noInternetRoute", inclusive = true))
    }
}
