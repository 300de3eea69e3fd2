/*
 * Booked dates, held as strings, plus available time ranges; any list missing from the JSON
 * defaults to an empty list.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class CalendarResponse(
    @Json(name = "fully_booked_dates")
    val fullyBookedDates: List<String> = emptyList(),
    @Json(name = "partially_booked_dates")
    val partiallyBookedDates: List<String> = emptyList(),
    @Json(name = "available_time_ranges")
    val availableTimeRanges: List<TimeRange> = emptyList(),
)
