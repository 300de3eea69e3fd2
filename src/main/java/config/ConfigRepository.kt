package config

import androidx.lifecycle.ViewModel
import app.navigation.NavigationController
import app.startup3.LocalizationRepository
import values.ValueHolder

/**
 * The configuration screens' state: the strings, the navigator and the shared value holder that
 * the DI creates for it.
 */
class ConfigRepository(
    @JvmField val localization: LocalizationRepository,
    @JvmField val navigator: NavigationController,
    @JvmField val valueHolder: ValueHolder,
) : ViewModel() {

    /** The localized strings that the screens show. */
    val strings = localization.state()
}
