package intercom

import androidx.lifecycle.ViewModel
import app.startup3.LocalizationRepository
import values.ValueHolder

/**
 * The support chat's view model: the strings, and the flag holder that the DI creates for it
 * (false at first).
 */
class IntercomBridge(
    @JvmField val localization: LocalizationRepository,
    @JvmField val valueHolder: ValueHolder,
) : ViewModel() {

    /** The localized strings that the chat screens show. */
    val strings = localization.state()
}
