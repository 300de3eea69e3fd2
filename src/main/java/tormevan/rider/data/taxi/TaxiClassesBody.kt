package tormevan.rider.data.taxi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of a taxi classes request: the route's place tokens (pick-up first), the date and time
 * of a booking (both null for a ride now), and whether the bookable dates and times should come
 * back too.
 */
@JsonClass(generateAdapter = true)
data class TaxiClassesBody(
    @Json(name = "waypoints") val waypoints: List<String?>?,
    @Json(name = "scheduled_date") val scheduledDate: String? = null,
    @Json(name = "scheduled_time") val scheduledTime: String? = null,
    @Json(name = "scheduled_data_required") val scheduledDataRequired: Boolean? = null,
)
