package promo

import androidx.lifecycle.ViewModel
import app.navigation.NavigationController
import app.startup3.LocalizationRepository

/**
 * The promo screens' shared view model: the strings and the navigator.
 */
class PromoRepository(
    @JvmField val localization: LocalizationRepository,
    @JvmField val navigator: NavigationController,
) : ViewModel() {

    /** The localized strings that the promo screens show. */
    val strings = localization.state()
}
