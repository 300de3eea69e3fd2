/*
 * Collects the screen state's looking-driver flow only while the lifecycle is at least STARTED.
 * Each value passes through a CollectorAdapter wrapping a LookingDriverCollector that writes to
 * the state sink, until the flow ends or the coroutine is cancelled.
 */
package app.ride2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.location2.RideScreenState
import app.taxi.lookingdriver.LookingDriverCollector
import flow.CollectorAdapter
import state.StateSink

class TaxiStateCollector(
    private val viewModel: RideScreenState,
    private val lifecycleOwner: Lifecycle,
    private val stateSink: StateSink
) {
    suspend fun run() {
        viewModel.lookingDriverFlow.flowWithLifecycle(lifecycleOwner, Lifecycle.State.STARTED)
            .collect(CollectorAdapter(LookingDriverCollector(stateSink, viewModel, 1), 1))
    }
}
