/*
 * Collects the view model's events only while the owner is at least STARTED, cancelling on stop
 * and restarting on each new start.
 */
package app.ui.wrappers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

suspend fun RepeatOnStartedJob(
    owner: LifecycleOwner,
    stateHolder: SignUpViewModel,
    action: (SingleUIEvent) -> Unit
) {
    // This call returns only once the lifecycle is destroyed, so the calling coroutine stays
    // suspended until then.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        FlowCollectJob(stateHolder, action)
    }
}
