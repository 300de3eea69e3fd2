/*
 * Returns the repository api's zones response unchanged; it takes no arguments.
 */
package rider.taxi.api

import app.taxi2.TaxiRepository as BookingViewModel
import tormevan.rider.data.taxi.TaxiZonesResponse

suspend fun BookingViewModel.getZones(): TaxiZonesResponse {
    return api.getTaxiZones()
}
