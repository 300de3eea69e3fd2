package help

import androidx.lifecycle.ViewModel
import app.startup3.LocalizationRepository

/**
 * The help screens' view model: the strings that they show.
 */
class HelpBridge(
    @JvmField val localization: LocalizationRepository,
) : ViewModel() {

    /** The localized strings that the help screens show. */
    val strings = localization.state()
}
