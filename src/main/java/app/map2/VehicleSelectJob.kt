/*
 * Requires sharing to be enabled and a non-null list, and when no vehicle's nr equals vehicleId
 * nothing changes.
 */
package app.map2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tormevan.rider.data.vehicle.SharingVehicle

// Selects the vehicle matching the given id, then clears the stored id
class VehicleSelectJob(private val viewModel: SharingViewModel) {
    suspend fun run(vehicleId: String, vehicles: List<SharingVehicle>?) {
        if (viewModel.isSharingEnabled(false) && vehicles != null) {
            val vehicle = vehicles.firstOrNull { it.nr == vehicleId }
            if (vehicle != null) {
                viewModel.selectedVehicleId.value = vehicle.id
                // Launched rather than awaited, so run returns before the id is reset.
                viewModel.viewModelScope.launch { FetchVehicleJob(viewModel).run() }
            }
        }
    }
}
