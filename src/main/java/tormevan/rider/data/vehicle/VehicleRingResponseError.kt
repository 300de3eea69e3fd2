package tormevan.rider.data.vehicle

import app.scooter.ride.VehicleRingFailure
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A ring request that the server refused: the title and message of the error dialog, and the
 * ring status when it sends one.
 */
@JsonClass(generateAdapter = true)
data class VehicleRingResponseError(
    @Json(name = "status") val status: Boolean? = null,
    @Json(name = "message_title") val title: String? = null,
    @Json(name = "message") val message: String? = null,
) : VehicleRingFailure
