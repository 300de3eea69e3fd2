/*
 * Maps each data-source state to a flow of its vehicles, or to an empty flow, passes these to
 * Eh.C_2.p, and submits a Vehicle action for each id collected.
 */
package app.booking.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flow

suspend fun CoroutineScope.collectVehicleState(viewModel: BookingViewModel) {
    Eh.C_2.p(viewModel.dataSource.flow()) {
        when (it) {
            is BookingState.VehicleState -> it.vehicles.asFlow()
            else -> flow {}
        }
    }.collect {
        viewModel.submitAction(BookingAction.Vehicle(it.id))
    }
}
