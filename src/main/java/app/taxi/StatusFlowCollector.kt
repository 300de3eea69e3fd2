package app.taxi

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.location2.RideScreenState
import app.status.RideStatusCollector

// Collects the ride screen's vehicle status while the lifecycle is at least started
suspend fun StatusFlowCollector(
    flowSource: RideScreenState,
    lifecycleOwner: Lifecycle,
    viewModel: TaxiViewModel,
    eventStore: MutableState<Any?>
) {
    // Collection stops below STARTED and restarts when STARTED is reached again. Each restart
    // collects the vehicle status flow anew.
    flowSource.vehicleStatusFlow
        .flowWithLifecycle(lifecycleOwner, Lifecycle.State.STARTED)
        .collect(RideStatusCollector(viewModel, eventStore))
}
