/*
 * Collects the view model's uiState flow for as long as the calling coroutine runs, passing every
 * emitted value to the supplied collector function.
 */
package app.map2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class CollectUiStateJob(
    val viewModel: VehicleActionsViewModel,
    val collector: Function1<Any?, Unit>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flowCollector = FlowCollector<Any?> { value ->
            collector(value)
        }
        viewModel.uiState.collect(flowCollector)
    }
}
