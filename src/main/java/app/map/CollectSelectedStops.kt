/*
 * Collects the labelled source of a RideScreenState into an ActiveTaxiRideSwitch, which is given
 * the NavController and the shared screen state. The source is invalidated first, and
 * distinctUntilChanged drops consecutive equal values. collect suspends for as long as the flow
 * keeps emitting.
 */
package app.map

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.map.ActiveTaxiRideSwitch
import app.location2.RideScreenState
import app.startup3.StartupFlow
import kotlinx.coroutines.flow.distinctUntilChanged as asEventFlow

internal class CollectSelectedStops(
    private val viewModel: RideScreenState,
    private val stopsRepository: NavController,
    private val screenState: MutableState<StartupFlow?>
) {

    suspend fun collect() {
        val labelledSource = viewModel.labelledSource
        labelledSource.invalidate()
        labelledSource.flow
            .asEventFlow()
            .collect(ActiveTaxiRideSwitch(stopsRepository, screenState))
    }
}
