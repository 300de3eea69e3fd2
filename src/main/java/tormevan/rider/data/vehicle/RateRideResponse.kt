package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to rating a finished ride: the server's thank-you message.
 */
@JsonClass(generateAdapter = true)
data class RateRideResponse(
    @Json(name = "message") val message: String? = null,
)
