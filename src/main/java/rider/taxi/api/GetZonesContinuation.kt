package rider.taxi.api

import tormevan.rider.data.taxi.TaxiZonesResponse

/**
 * Passes the zones response through unchanged.
 */
suspend fun BookingViewModel.getZones(): TaxiZonesResponse {
    return api.getTaxiZones()
}
