/*
 * Wraps one required ride id, exchanged as the ride_id JSON key.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaxiDriverInfoBody(
    @Json(name = "ride_id") val rideId: Int
)
