/*
 * Calls api.fetchEndingRideStatus and returns its result as Any.
 */
package app.scooter.ride

suspend fun VehicleRepository.fetchVehiclesByLocation(
    fleetId: Int,
    userLatitude: Double?,
    userLongitude: Double?,
    teenageMode: Int?
): Any {
    // Arguments are positional, with a fixed 1 second and longitude before latitude, so this order
    // must match the parameter list.
    return api.fetchEndingRideStatus(
        fleetId,
        1,
        userLongitude,
        userLatitude,
        teenageMode
    )
}
