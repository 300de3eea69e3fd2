/*
 * Error answer to an availability request, carrying optional rental fleets, a message title and a
 * message, each null when the JSON omits it.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.rental.AvailableCarsResponse
import tormevan.rider.data.user.Fleet

@JsonClass(generateAdapter = true)
data class AvailableCarsResponseError(
    @Json(name = "rental_fleets") val rentalFleets: List<Fleet>? = null,
    @Json(name = "message_title") val messageTitle: String? = null,
    @Json(name = "message") val message: String? = null
) : AvailableCarsResponse
