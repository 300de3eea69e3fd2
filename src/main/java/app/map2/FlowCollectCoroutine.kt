package app.map2

import kotlinx.coroutines.flow.map

/**
 * Each tick is formatted like "3:05 PM" and pushed along with the current reservation state.
 * Collection suspends until cancelled.
 */
private suspend fun flowCollectCoroutine(viewModel: SharingViewModel) {
    viewModel.timeSource.currentTimeFlow().map { it.formatPattern("h:mm a") }.collect { time ->
        viewModel.onReservationFlowUpdated(viewModel.reservationState.value, time)
    }
}
