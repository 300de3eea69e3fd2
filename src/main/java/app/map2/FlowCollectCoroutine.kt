package app.map2

import app.preferences.formatPattern
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

/**
 * Each tick is formatted like "3:05 PM" and pushed along with the current reservation state.
 * Collection suspends until cancelled.
 */
private suspend fun flowCollectCoroutine(viewModel: SharingViewModel) {
    viewModel.riderPreferences.currentTimeFlow().map { it.formatPattern("h:mm a") }.collect { time ->
        viewModel.onReservationFlowUpdated(viewModel.reservationState.value, time)
    }
}

/**
 * The launched block of [flowCollectCoroutine] for the home screen's collectors
 * (ScreenEventCollector): runs it for [viewModel] in the scope it is launched in.
 */
class FlowCollectCoroutine(
    private val viewModel: SharingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flowCollectCoroutine(viewModel)
    }
}
