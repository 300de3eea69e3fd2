/*
 * Forwards the nullable vehicleId unchanged to api.unpauseScooter and returns its result as Any.
 */
package app.scooter.ride

suspend fun VehicleRepository.fetchVehicleById(vehicleId: Int?): Any {
    return api.unpauseScooter(vehicleId = vehicleId)
}
