package intercom

import androidx.lifecycle.ViewModel
import app.startup3.LocalizationRepository
import kotlinx.coroutines.flow.StateFlow
import values.ValueHolder

/**
 * The support chat's view model: it hands the chat screens the app's translations and keeps,
 * in the holder that the DI makes for it (false at first), whether the chat has been opened.
 */
class IntercomBridge(
    @JvmField val localization: LocalizationRepository,
    @JvmField val chatOpened: ValueHolder,
) : ViewModel() {

    /** The translations that the chat screens read their labels from. */
    fun strings(): StateFlow<*> = localization.state()

    /** Whether the chat has been opened from this screen. */
    val isChatOpened: Boolean get() = chatOpened.value as Boolean

    /** Marks the chat as opened (or closed again). */
    fun setChatOpened(opened: Boolean) {
        chatOpened.value = opened
    }
}
