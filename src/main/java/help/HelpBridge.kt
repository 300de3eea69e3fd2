package help

import androidx.lifecycle.ViewModel
import app.startup3.LocalizationRepository
import kotlinx.coroutines.flow.StateFlow

/**
 * The help screens' view model: it hands them the app's translations, which they label their
 * topics with.
 */
class HelpBridge(
    @JvmField val localization: LocalizationRepository,
) : ViewModel() {

    /** The translations that the help screens read their labels from. */
    fun strings(): StateFlow<*> = localization.state()
}
