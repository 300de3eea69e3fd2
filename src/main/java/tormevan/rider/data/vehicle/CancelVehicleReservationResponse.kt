package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to cancelling a reservation: success is 1 when the reservation is gone, with the
 * server's message.
 */
@JsonClass(generateAdapter = true)
data class CancelVehicleReservationResponse(
    @Json(name = "success") val success: Int = 0,
    @Json(name = "message") val message: String? = null,
)
