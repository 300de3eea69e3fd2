/*
 * Reserves a vehicle through the view model's zone repository, sending the stored location's
 * coordinates and no booking id.
 */
package app.map2

import android.location.Location

internal class LocationQueryRunner(
    private val viewModel: VehicleActionsViewModel,
    private val vehicleId: Int,
    private val location: Location?,
) {
    /**
     * With a null location, both lng and lat go out as null.
     */
    suspend fun run() =
        viewModel.zoneRepository.reserveVehicle(
                id = vehicleId,
                lng = location?.longitude,
                lat = location?.latitude,
                bookingId = null,
            )
}
