/*
 * Rewrites a response so the vehicle whose id matches the request takes request.value as its
 * ringActionEnabled flag, keeping the old flag when value is null. Any match sets the shared found
 * flag that VehicleSelectionLambda checks.
 */
package app.map2

import vehicle.actions.ReservationRequest
import kotlin.jvm.internal.Ref
import tormevan.rider.data.vehicle.ReservedVehicleResponse
import tormevan.rider.data.vehicle.RideResponse

// Mode 0 maps a reserved-vehicle response, any other mode a ride response.
internal class VehicleSharingMapper(
    private val request: ReservationRequest,
    private val found: Ref.BooleanRef,
    private val mode: Int
) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        when (mode) {
            0 -> {
                val res = it as ReservedVehicleResponse
                // A response without a vehicle comes back unchanged and leaves found false.
                val v = res.vehicle ?: return res
                if (v.id == request.id) {
                    found.element = true
                    val newV = v.copy(ringActionEnabled = request.value ?: v.ringActionEnabled)
                    return res.copy(vehicle = newV)
                }
                return res
            }
            else -> {
                // Every vehicle passes through map, so a new response object comes back even when
                // no id matches.
                val rR = it as RideResponse
                val newLis = rR.vehicles.map { v ->
                    if (v.id == request.id) {
                        found.element = true
                        return@map v.copy(ringActionEnabled = request.value ?: v.ringActionEnabled)
                    }
                    return@map v
                }
                return rR.copy(vehicles = newLis)
            }
        }
    }
}
