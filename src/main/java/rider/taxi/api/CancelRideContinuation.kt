package rider.taxi.api

import app.taxi2.TaxiRepository as BookingViewModel

/**
 * Any failure is thrown to the caller, since the endpoint returns no body.
 */
suspend fun BookingViewModel.cancelRide(rideId: Int) {
    api.cancelRide(rideId)
}
