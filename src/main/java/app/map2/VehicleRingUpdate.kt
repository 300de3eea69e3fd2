package app.map2

import tormevan.rider.data.vehicle.VehiclesResponse
import vehicle.actions.ReservationRequest

/**
 * Kind 5 of the merged app.payment.ui.MultiCallback, alone: the vehicles response with the ring
 * action of the vehicle that [request] names set as the request gives it (a null value keeps the
 * vehicle's own; every vehicle with that id).
 */
class VehicleRingUpdate(private val request: ReservationRequest) : (VehiclesResponse) -> VehiclesResponse {
    override fun invoke(response: VehiclesResponse): VehiclesResponse {
        val vehicles = response.vehicles.map { vehicle ->
            if (vehicle.id == request.id) vehicle.copy(ringActionEnabled = request.value ?: vehicle.ringActionEnabled) else vehicle
        }
        return response.copy(vehicles = vehicles)
    }
}
