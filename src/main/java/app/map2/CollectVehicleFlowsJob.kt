package app.map2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class CollectVehicleFlowsJob(
    val viewModel: SharingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = viewModel.timeSource.observe()
        val flow1 = Eh.C_2.o(Eh.q0_2(source, 8))
        val transform = FindEarliestJob(viewModel, null, 0)
        // collect() has no action; the transform runs once for every combined emission.
        combine(flow1, viewModel.canOpenState, transform).collect()
    }
}
