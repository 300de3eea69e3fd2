/*
 * Suspends while collecting the view model's selectedFlow, handing each emitted value to collector
 * until the flow ends or the coroutine is cancelled.
 */
package app.velnolia

import kotlinx.coroutines.CoroutineScope

class ScheduleCollectJob(
    private val viewModel: VelnoLiaViewModel,
    private val collector: (Any?) -> Unit
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.selectedFlow.collect { collector(it) }
    }
}
