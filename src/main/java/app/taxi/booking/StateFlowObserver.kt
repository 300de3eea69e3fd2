/*
 * Collects the view model's events while the lifecycle is at least STARTED and dispatches each one
 * through `onPickerEvent`, together with the callback, screen state and view model.
 */
package app.taxi.booking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.location2.RideScreenState
import app.render.onPickerEvent

suspend fun stateFlowObserver(
    viewModel: TaxiChoosePlaceOnMapViewModel,
    lifecycle: Lifecycle,
    callback: (TaxiAction) -> Unit,
    sessionState: RideScreenState,
) {
    // `flowWithLifecycle` stops upstream collection below STARTED and collects again once STARTED
    // is reached.
    viewModel.events
        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        .collect { state ->
            state.onPickerEvent(
                callback = { place ->
                    callback(place)
                },
                sessionState = sessionState,
                viewModel = viewModel,
            )
        }
}
