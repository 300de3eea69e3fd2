/*
 * Reads the location arguments from the loader and asks the API for vehicles around them in the
 * user's fleet.
 */
package app.scooter.ride

import app.map2.CurrentLocationLoader
import tormevan.rider.data.vehicle.VehiclesResponse

@Suppress("RedundantSuspendModifier")
internal suspend fun vehiclesFetch(
    repository: VehicleRepository,
    fetcherArgs: CurrentLocationLoader,
): VehiclesResponse {
    // Throws ClassCastException if the loader returns anything other than VehicleFetcherArgs.
    val args = fetcherArgs.invoke() as VehicleFetcherArgs
    return repository.api.fetchVehicles(
        userLongitude = args.userLongitude,
        userLatitude = args.userLatitude,
        userLocationTimestamp = args.userLocationTimestamp,
        fleetId = args.userFleetId,
    )
}
