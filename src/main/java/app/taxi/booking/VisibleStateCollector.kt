/*
 * Responds to screen visibility changes by passing each value, along with the view model and state
 * holder, to `onVisibilityChanged`.
 */
package app.taxi.booking

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.location2.RideScreenState
import app.render.onVisibilityChanged

/** Collects [RideScreenState.isVisible] while [lifecycle] is at least STARTED. */
suspend fun visibleStateCollector(
    sessionState: RideScreenState,
    lifecycle: Lifecycle,
    viewModel: TaxiChoosePlaceOnMapViewModel,
    stateHolder: State<*>,
) {
    // Upstream collection is cancelled below STARTED and restarted on return, so handling begins
    // again with each new STARTED period.
    sessionState.isVisible
        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        .collect { visible ->
            visible.onVisibilityChanged(
                viewModel = viewModel,
                stateHolder = stateHolder,
            )
        }
}
