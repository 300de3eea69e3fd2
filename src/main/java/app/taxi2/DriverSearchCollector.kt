/*
 * Collects the screen state's driver search flow while the lifecycle is at least STARTED, passing
 * each value to a MapEventCollector built from the model, both providers and the context. Upstream
 * collection stops below STARTED and restarts when STARTED returns.
 */
package app.taxi2

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.map.flow.MapEventCollector
import app.location2.RideScreenState

suspend fun collectDriverSearch(
    screenState: RideScreenState,
    lifecycle: Lifecycle,
    rideModel: TaxiRequestRideViewModel,
    provider: D0.e0_2<*>,
    context: Context,
    fallbackProvider: D0.e0_2<*>
) {
    screenState.driverSearchFlow
        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        .collect(MapEventCollector(rideModel, provider, context, fallbackProvider, 4))
}
