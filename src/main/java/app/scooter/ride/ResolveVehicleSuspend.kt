package app.scooter.ride

import app.map2.IntResultCoroutine

suspend fun VehicleRepository.resolveVehicleSuspend(lookup: IntResultCoroutine): Any {
    // The lookup runs first; its Int becomes the fleetId.
    val intValue = lookup()
    return api.fetchParkingPlaces(fleetId = intValue)
}
