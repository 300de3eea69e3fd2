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
class LifecycleFlowCollector(
    private val userFlow: Flow<AppPreferences>,
    private val sharedFlow: D0_2,
    private val lifecycleOwner: LifecycleOwner
) {

    /**
     * Collection is cancelled when the owner drops below STARTED and starts over when it returns,
     * so SessionCollector runs only while started.
     */
    suspend fun run() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SessionCollector(userFlow, sharedFlow).run()
        }
    }
}
