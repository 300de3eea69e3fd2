package links

import androidx.lifecycle.ViewModel
import app.startup3.LocalizationRepository

/**
 * The links of the legal and help screens, read from the localized strings.
 */
class LinkRepository(
    @JvmField val localization: LocalizationRepository,
) : ViewModel() {

    /** The localized strings that hold the links. */
    val strings = localization.state()
}
