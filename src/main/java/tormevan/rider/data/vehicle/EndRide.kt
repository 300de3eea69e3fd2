package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A ride that the server ended: the ride's id (which the rating names), what was paid and how,
 * and the server's message.
 */
@JsonClass(generateAdapter = true)
data class EndRide(
    @Json(name = "active_ride_id") val activeRideId: Int,
    @Json(name = "total_paid") val totalPaid: String? = null,
    @Json(name = "payment_info") val paymentInfo: String? = null,
    @Json(name = "ride_seconds") val rideSeconds: Long = 0L,
    @Json(name = "message") val message: String? = null,
)
