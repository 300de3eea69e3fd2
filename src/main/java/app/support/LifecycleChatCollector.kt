/*
 * Runs a SessionStarter block in the owner's lifecycle; run() suspends until the owner is
 * destroyed.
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
class LifecycleChatCollector(
    private val userFlow: Flow<AppPreferencesImpl>,
    private val sharedFlow: StateFlow<User?>,
    private val lifecycleOwner: LifecycleOwner
) {

    suspend fun run() {
        // Each time the owner reaches STARTED a fresh block starts with the repeat scope as
        // receiver, and it is cancelled when the owner drops below STARTED.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            (SessionStarter(userFlow, sharedFlow, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
