/*
 * Suspends the caller until the lifecycle is at least STARTED, and returns at once if it already
 * is. Otherwise it registers a LifecycleStartObserver holding the continuation. The finally block
 * removes that observer whether the wait ends normally or by cancellation.
 */
package app.ui.components

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.suspendCancellableCoroutine

const val INITIAL_VALUE = 0

suspend fun Lifecycle.awaitStarted() {
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
        return
    }
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            val localObserver = LifecycleStartObserver(continuation, 1)
            observer = localObserver
            addObserver(localObserver)
        }
    } finally {
        observer?.let { removeObserver(it) }
    }
}
