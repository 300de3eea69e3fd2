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
     * Queries vehicle status for one vehicle; query and limit pass through as given.
     */
    suspend fun run() =
        viewModel.zoneRepository.fetchVehicleStatus(
                id = vehicleId,
                longitude = location?.longitude,
                latitude = location?.latitude,
                q = query,
                limit = limit,
            )
}
