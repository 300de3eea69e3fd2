/*
 * Calls pauseScooter with the vehicle id, passed as-is even when null, and discards the result.
 */
package app.scooter.ride

suspend fun deleteVehicleJob(repository: VehicleRepository, vehicleId: Int?) {
    repository.api.pauseScooter(vehicleId)
}
