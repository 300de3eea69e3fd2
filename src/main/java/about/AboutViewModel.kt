package about

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.navigation.NavigationController
import app.startup3.LocalizationRepository

/**
 * The about screen: the app's strings.
 */
class AboutViewModel(
    @JvmField val navigator: NavigationController,
    @JvmField val savedStateHandle: SavedStateHandle,
    @JvmField val localization: LocalizationRepository,
) : ViewModel() {

    /** The localized strings that the screen shows. */
    val strings = localization.state()
}
