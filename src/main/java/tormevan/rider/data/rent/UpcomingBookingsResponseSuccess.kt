/*
 * Holds the successful upcoming-bookings payload, where the default values cover keys missing from
 * the JSON, and implements UpcomingBookingsResponse through an import alias.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.rental.UpcomingBookingsResult as UpcomingBookingsResponse
import tormevan.rider.data.vehicle.Addon

@JsonClass(generateAdapter = true)
data class UpcomingBookingsResponseSuccess(
    @Json(name = "bookings")
    val bookings: List<Booking> = listOf(),
    @Json(name = "addons")
    val addons: List<Addon> = listOf(),
    @Json(name = "multiple_booking_max_count_reached")
    val multipleBookingMaxCountReached: Boolean = false,
) : UpcomingBookingsResponse
