package app.map2

import kotlin.coroutines.Continuation
import tormevan.rider.data.vehicle.SharingVehicle

/**
 * The combine body of the home screen's deep-link collector (CollectVehicleFlowsJob, kind 0): for
 * each pair of the stored deep-link vehicle id and the vehicles on the map, a stored id selects
 * the vehicle with that number once it is among them (VehicleSelectJob, which then clears the id).
 */
class FindEarliestJob(
    private val viewModel: SharingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (String, List<SharingVehicle>?) -> Unit {
    override suspend fun invoke(vehicleId: String, vehicles: List<SharingVehicle>?) {
        when (kind) {
            0 -> if (vehicleId.isNotEmpty()) VehicleSelectJob(viewModel).run(vehicleId, vehicles)
            else -> throw IllegalArgumentException("No combine body of kind $kind")
        }
    }
}
