/*
 * Holds a single required "message" string, with no default.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtendBookingResponse(
    @Json(name = "message") val message: String,
)
