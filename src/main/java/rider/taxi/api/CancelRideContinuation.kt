package rider.taxi.api

import app.taxi2.TaxiRepository as BookingViewModel

/**
 * Any failure is thrown to the caller, since the endpoint returns no body.
 */
suspend fun BookingViewModel.cancelRide(rideId: Int) {
    api.cancelRide(rideId)
}

/**
 * The cancel request of the cancel-ride screen's fetcher: [cancelRide] of [rideId] on
 * [repository].
 */
class CancelRideContinuation(
    private val repository: BookingViewModel,
    private val rideId: Int,
) : suspend () -> Unit {
    override suspend fun invoke() = repository.cancelRide(rideId)
}
