/*
 * Restarts the home route collector each time the lifecycle owner enters STARTED.
 */
package app.map2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

private suspend fun lifecycleRepeatCoroutine(lifecycleOwner: LifecycleOwner, actions: HomeActions) {
    // The block is cancelled below STARTED, and this call suspends until the owner is destroyed.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { HomeRouteCollector(actions) }
}
