/*
 * Reply model whose optional fleet list, message title, message and action all default to null. It
 * implements AvailableBookingResponse.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.rental.AvailableBookingResponse
import tormevan.rider.data.user.Fleet

@JsonClass(generateAdapter = true)
data class AvailableBookingResponseError(
    @Json(name = "rental_fleets")
    val rentalFleets: List<Fleet>? = null,
    @Json(name = "message_title")
    val messageTitle: String? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "action")
    val action: String? = null
): AvailableBookingResponse
