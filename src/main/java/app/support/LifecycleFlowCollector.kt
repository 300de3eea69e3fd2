/*
 * Ties a SessionCollector block to the owner's lifecycle; run() does not return until the owner
 * reaches DESTROYED.
 */
package app.support

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import tormevan.rider.data.user.User
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.preferences.AppPreferencesImpl
import kotlinx.coroutines.flow.Flow

/**
 * Repeats collection of userFlow while lifecycle is at least STARTED.
 */
class LifecycleFlowCollector(
    private val userFlow: Flow<AppPreferencesImpl>,
    private val sharedFlow: StateFlow<User?>,
    private val lifecycleOwner: LifecycleOwner
) {

    suspend fun run() {
        // The block is cancelled whenever the owner falls below STARTED and is rebuilt on the next
        // start, so collection never runs while stopped.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            (SessionCollector(userFlow, sharedFlow, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
