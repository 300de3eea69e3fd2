package app.scooter.ride

suspend fun VehicleRepository.fetchVehiclesNearby(
    userLatitude: Double?,
    userLongitude: Double?,
    limit: Int,
    offset: Int
): Any {
    // limit and offset pass through unchecked, so zero or negative values reach the call.
    return api.endRideManually(
        userLatitude = userLatitude,
        userLongitude = userLongitude,
        limit = limit,
        offset = offset
    )
}
