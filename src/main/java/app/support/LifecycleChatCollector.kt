package app.support

import Eh.D0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.preferences.AppPreferences
import kotlinx.coroutines.flow.Flow

/**
 * Repeats collection of userFlow while lifecycle is at least STARTED.
 */
class LifecycleChatCollector(
    private val userFlow: Flow<AppPreferences>,
    private val sharedFlow: D0_2,
    private val lifecycleOwner: LifecycleOwner
) {

    /**
     * SessionStarter runs only while the owner is at least STARTED. It is cancelled on stop and
     * restarted on the next start.
     */
    suspend fun run() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SessionStarter(userFlow, sharedFlow).run()
        }
    }
}
