/*
 * Waits 500 ms, then publishes position and value as the view model's uiState pair.
 */
package app.carlist.flow

import kotlinx.coroutines.delay

internal class DelayedResultPoster(
    private val viewModel: CarListViewModel, private val position: Int, private val value: Int?) {

    suspend fun run() {
        delay(500L)
        viewModel.uiState.value = Pair(position, value)
    }
}
