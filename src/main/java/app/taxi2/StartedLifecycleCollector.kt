/*
 * While the lifecycle is at least STARTED, this collects the flow that Eh.C_2.q builds from the
 * screen state's state flow. Each emission runs a screen action through MultiFlowCollector kind 0.
 */
package app.taxi2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.location2.RideScreenState

suspend fun collectRideRequests(
    lifecycle: Lifecycle,
    screenState: RideScreenState,
    rideModel: TaxiRequestRideViewModel
) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        Eh.C_2.q(screenState.stateFlow, 1).collect(
            MultiFlowCollector(
                kind = 0,
                arg = rideModel,
                holder = screenState
            )
        )
    }
}
