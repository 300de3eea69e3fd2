/*
 * Wraps the token and the position, longitude before latitude, in a status body and returns the
 * api's parsed status response.
 */
package rider.taxi.api

import app.taxi2.TaxiRepository as BookingViewModel
import tormevan.rider.data.taxi.TaxiGetStatusBody
import tormevan.rider.data.taxi.TaxiGetStatusResponseSuccess

suspend fun BookingViewModel.getRideStatus(
    token: String,
    longitude: Double,
    latitude: Double
): TaxiGetStatusResponseSuccess {
    val body = TaxiGetStatusBody(token, longitude, latitude)
    return api.getRideStatus(body)
}
