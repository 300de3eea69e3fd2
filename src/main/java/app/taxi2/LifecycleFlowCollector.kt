/*
 * Forwards each request flow value to a SwitchContinuation, collecting only while the lifecycle is
 * at least STARTED and restarting upstream when it returns to STARTED.
 */
package app.taxi2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.render.SwitchContinuation
import app.location2.RideScreenState

suspend fun collectRequestFlow(
    rideModel: TaxiRequestRideViewModel,
    lifecycle: Lifecycle,
    screenState: RideScreenState,
    onEvent: (Any?) -> Unit
) {
    rideModel.requestFlow
        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        .collect(SwitchContinuation(screenState, onEvent, rideModel, 15))
}
