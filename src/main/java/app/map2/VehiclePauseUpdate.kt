package app.map2

import app.map.VehiclePauseStateUpdatedResult
import tormevan.rider.data.vehicle.RideResponse

/**
 * Kind 4 of the merged app.payment.ui.MultiCallback, alone: the ride response with the paused flag
 * of the vehicle that [result] names set as the result gives it (every vehicle with that id).
 */
class VehiclePauseUpdate(private val result: VehiclePauseStateUpdatedResult) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val response = arg as RideResponse
        val vehicles = response.vehicles.map { vehicle ->
            if (vehicle.id == result.vehicleId) vehicle.copy(isPaused = result.paused) else vehicle
        }
        return response.copy(vehicles = vehicles)
    }
}
