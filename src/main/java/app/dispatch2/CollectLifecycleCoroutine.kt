/*
 * Collects the view model's viewEvents only while the given lifecycle is at least STARTED and
 * passes each event to collector. flowWithLifecycle cancels collection when the lifecycle drops
 * below that state and restarts it on return.
 */
package app.dispatch2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope

class CollectLifecycleCoroutine(
    private val viewModel: AlternativeRegistrationViewModel,
    private val lifecycle: Lifecycle,
    private val collector: (RouteMarker) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val ixLifecycle = viewModel.viewEvents.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        ixLifecycle.collect { collector(it) }
    }
}
