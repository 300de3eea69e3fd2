/*
 * Holds one required integer id, sent as booking_id.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class CancelBookingBody(
    @Json(name = "booking_id")
    val bookingId: Int,
)
