package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to a ring request: whether the vehicle rings, and the server's message.
 */
@JsonClass(generateAdapter = true)
data class VehicleRingResponseSuccess(
    @Json(name = "status") val status: Boolean? = null,
    @Json(name = "message") val message: String? = null,
)
