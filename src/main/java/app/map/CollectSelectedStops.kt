package app.map

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.flow.EmitDispatcher
import app.location2.RideScreenState
import app.ui.payment.asEventFlow

internal class CollectSelectedStops(
    private val viewModel: RideScreenState,
    private val stopsRepository: NavController,
    private val screenState: MutableState<Any?>
) {

    suspend fun collect() {
        val labelledSource = viewModel.labelledSource
        // Invalidated before collecting so the flow starts from a fresh load rather than a stale
        // value.
        labelledSource.invalidate()
        // Suspends for as long as the flow keeps emitting; each event goes to the dispatcher with
        // case 17.
        labelledSource.flow
            .asEventFlow()
            .collect(EmitDispatcher(17, stopsRepository, screenState))
    }
}
