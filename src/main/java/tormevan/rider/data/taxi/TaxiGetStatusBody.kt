/*
 * Holds an event name plus the user's longitude and latitude; Moshi requires all three keys.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaxiGetStatusBody(
    @Json(name = "event") val event: String,
    @Json(name = "user_longitude") val userLongitude: Double,
    @Json(name = "user_latitude") val userLatitude: Double,
)
