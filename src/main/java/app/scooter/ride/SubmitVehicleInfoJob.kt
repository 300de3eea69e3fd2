/*
 * Forwards all seven nullable values, in parameter order, to startManualRide and returns its
 * result, checking none of them.
 */
package app.scooter.ride

suspend fun submitVehicleInfoJob(
    repository: VehicleRepository,
    vehicleId: Int?,
    latitude: Double?,
    longitude: Double?,
    model: String?,
    images: List<Int>?,
    journeyId: Int?,
    hardwareId: Int?
) = repository.api.startManualRide(vehicleId, latitude, longitude, model, images, journeyId, hardwareId)
