/*
 * Combines a string flow derived from the rider's app preferences with the available vehicles
 * state and runs FindEarliestJob on every combination of their latest values. The call suspends
 * until the scope is cancelled or both flows complete.
 */
package app.map2

import app.ui.state.CollectSwitch
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class CollectVehicleFlowsJob(
    val viewModel: SharingViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The form ScreenEventCollector launches: the view model and the (unused) completion. */
    constructor(viewModel: SharingViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        val source = viewModel.riderPreferences.appPreferences
        // distinctUntilChanged drops consecutive repeated strings, so an unchanged preference
        // value does not rerun the transform.
        val flow1 = (CollectSwitch(source, 8) as Flow<String>).distinctUntilChanged()
        val transform = FindEarliestJob(viewModel, null, 0)
        combine(flow1, viewModel.availableVehiclesState, transform).collect()
    }
}
