/*
 * Sends the nullable id and coordinates to reserveScooter and returns its result.
 */
package app.scooter.ride

suspend fun updateLocationJob(repository: VehicleRepository, vehicleId: Int?, latitude: Double?, longitude: Double?) =
    repository.api.reserveScooter(vehicleId, latitude, longitude)
