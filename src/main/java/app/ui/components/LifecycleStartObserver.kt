package app.ui.components

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes [continuation] once the lifecycle reaches STARTED. [kind] 1 waits for ON_START; any
 * other value waits for ON_RESUME. A destroyed lifecycle cancels the wait.
 */
class LifecycleStartObserver(
    private val continuation: CancellableContinuation<Unit>,
    private val kind: Int
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val target = if (kind == 1) Lifecycle.Event.ON_START else Lifecycle.Event.ON_RESUME
        if (event == target) {
            if (continuation.isActive) {
                continuation.resume(Unit)
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            continuation.cancel()
        }
    }
}
