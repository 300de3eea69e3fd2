/*
 * Collects the view model's result events into stateHolder only while the lifecycle owner is at
 * least STARTED. repeatOnLifecycle cancels collection on stop and reruns the block, with a fresh
 * collector, on each start.
 */
package app.reaction

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

class ReactionTestStarter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: ReactionTestViewModel,
    private val stateHolder: MutableState<ReactionTestState>
) {

    suspend fun start() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            with(TestEventCollector(viewModel, stateHolder)) {
                collect()
            }
        }
    }
}
