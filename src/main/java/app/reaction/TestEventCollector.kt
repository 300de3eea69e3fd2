/*
 * Passes each result event from the view model to a StateCollector built with 0 and stateHolder,
 * suspending while the flow is collected.
 */
package app.reaction

import androidx.compose.runtime.MutableState

class TestEventCollector(
    private val viewModel: ReactionTestViewModel,
    private val stateHolder: MutableState<ReactionTestState>
) {
    
    suspend fun collect() {
        viewModel.events.collect(StateCollector(0, stateHolder))
    }
}
