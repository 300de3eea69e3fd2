/*
 * Pairs an integer booking_id with a return_date string, both required since neither has a
 * default.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtendBookingBody(
    @Json(name = "booking_id") val bookingId: Int,
    @Json(name = "return_date") val returnDate: String,
)
