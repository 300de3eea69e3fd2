package tormevan.rider.data.rent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
/**
 * Every field but the zone ids (none when a booking is extended) is required; pick_up_location and return_location carry zone ids as integers.
 */
data class CalendarBody(
    @Json(name = "vehicle_id")
    val vehicleId: Int,
    @Json(name = "pick_up_date")
    val startDate: String,
    @Json(name = "return_date")
    val endDate: String,
    @Json(name = "pick_up_location")
    val startZoneId: Int?,
    @Json(name = "return_location")
    val endZoneId: Int?,
    @Json(name = "include_booked_dates")
    val includeBookedDates: Boolean,
)
