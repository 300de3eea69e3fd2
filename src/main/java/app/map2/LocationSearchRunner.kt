/*
 * Fetches a vehicle's status from the view model's zone repository, sending the stored
 * coordinates. The query is forwarded as pmId and the limit as pricingPackageId.
 */
package app.map2

import android.location.Location

internal class LocationSearchRunner(
    private val viewModel: VehicleActionsViewModel,
    private val vehicleId: Int,
    private val location: Location?,
    private val query: String?,
    private val limit: Int?,
) {
    /**
     * A null location sends null lng and lat. A null query or limit is passed through unchanged.
     */
    suspend fun run() =
        viewModel.zoneRepository.fetchVehicleStatus(
                vehicleId = vehicleId,
                lng = location?.longitude,
                lat = location?.latitude,
                pmId = query,
                pricingPackageId = limit,
            )
}
