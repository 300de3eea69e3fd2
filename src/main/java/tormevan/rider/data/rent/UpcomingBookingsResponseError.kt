/*
 * Carries four optional fields under snake_case JSON keys, each null when absent, and implements
 * UpcomingBookingsResult, imported as RentalError, so it can serve as that result.
 */
package tormevan.rider.data.rent

import app.rental.UpcomingBookingsResult as RentalError
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tormevan.rider.data.user.Fleet

@JsonClass(generateAdapter = true)
data class UpcomingBookingsResponseError(
    @Json(name = "rental_fleets") val rentalFleets: List<Fleet>? = null,
    @Json(name = "message_title") val messageTitle: String? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "action") val action: String? = null,
) : RentalError
