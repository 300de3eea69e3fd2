package tormevan.rider.data.taxi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A taxi ride booked for later, as the scheduled rides list shows it: where it starts and ends,
 * when, the rider's comment, and the id that cancelling it names.
 */
@JsonClass(generateAdapter = true)
data class ScheduledRide(
    @Json(name = "id") val id: Int,
    @Json(name = "pickup_address") val pickupAddress: String,
    @Json(name = "dropoff_address") val dropoffAddress: String,
    @Json(name = "scheduled_at") val scheduledAt: String,
    @Json(name = "comment") val comment: String? = null,
)
