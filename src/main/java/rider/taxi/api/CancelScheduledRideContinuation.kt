/*
 * Passes the ride id straight to the repository's api and returns the cancellation response it
 * gives back.
 */
package rider.taxi.api

import app.taxi2.TaxiRepository as BookingViewModel
import tormevan.rider.data.taxi.TaxiCancelScheduledRideResponse

suspend fun BookingViewModel.cancelScheduledRide(rideId: Int): TaxiCancelScheduledRideResponse {
    return api.cancelScheduledRide(rideId)
}
