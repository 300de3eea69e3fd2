/*
 * Wraps the driver id in a driver-info body and returns whatever response the repository's api
 * gives for that body.
 */
package rider.taxi.api

import app.taxi2.TaxiRepository as BookingViewModel
import tormevan.rider.data.taxi.TaxiDriverInfoBody
import tormevan.rider.data.taxi.TaxiDriverInfoResponse

suspend fun BookingViewModel.getDriverInfo(driverId: Int): TaxiDriverInfoResponse {
    val body = TaxiDriverInfoBody(driverId)
    return api.getDriverInfo(body)
}
