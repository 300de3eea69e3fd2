package rider.taxi.api

/**
 * Any failure is thrown to the caller, since the endpoint returns no body.
 */
suspend fun BookingViewModel.cancelRide(rideId: Int) {
    api.cancelRide(rideId)
}
