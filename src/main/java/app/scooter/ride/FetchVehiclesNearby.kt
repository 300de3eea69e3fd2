package app.scooter.ride

suspend fun VehicleRepository.fetchVehiclesNearby(
    userLatitude: Double?,
    userLongitude: Double?,
    userLocationTimestamp: Int,
    vehicleId: Int
): Any {
    // The end-ride call: the position, the time it was taken (epoch seconds) and the vehicle.
    return api.endRideManually(
        userLatitude = userLatitude,
        userLongitude = userLongitude,
        userLocationTimestamp = userLocationTimestamp,
        vehicleId = vehicleId
    )
}
