package tormevan.rider.data.taxi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to cancelling a booked ride: the server's message to show.
 */
@JsonClass(generateAdapter = true)
data class TaxiCancelScheduledRideResponse(
    @Json(name = "message") val message: String? = null,
)
