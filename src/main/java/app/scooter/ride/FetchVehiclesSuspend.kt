/*
 * Sends api.cancelReservationRequest with no arguments and returns its result as Any.
 */
package app.scooter.ride

suspend fun VehicleRepository.fetchVehiclesSuspend(): Any {
    return api.cancelReservationRequest()
}
