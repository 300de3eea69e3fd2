package app.nointernet

import androidx.lifecycle.ViewModel
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import app.startup3.LocalizationRepository

/**
 * The no-internet dialog: its texts come from the localization, and dismissing it (or its OK
 * button) takes it off the back stack.
 */
class NoInternetViewModel(
    @JvmField val stateHolder: LocalizationRepository,
    @JvmField val navigator: NavigationController,
) : ViewModel() {

    fun onDismissRequest() {
        navigator.navigate(PopBackStackUpTo("noInternetRoute", true))
    }
}
