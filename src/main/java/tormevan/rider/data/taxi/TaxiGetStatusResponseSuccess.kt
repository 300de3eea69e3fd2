/*
 * Holds the success response to a taxi status query. When a JSON key is absent, its flag defaults
 * to false.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import rider.taxi.api.TaxiGetStatusResponse

@JsonClass(generateAdapter = true)
data class TaxiGetStatusResponseSuccess(
    @Json(name = "is_available") val isAvailable: Boolean = false,
    @Json(name = "is_active_ride") val activeRide: Boolean = false
) : TaxiGetStatusResponse
