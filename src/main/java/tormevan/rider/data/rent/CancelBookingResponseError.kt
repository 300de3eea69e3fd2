/*
 * Error reply to a cancellation, with optional message and error strings that are each null when
 * the JSON omits them.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.rental.CancelBookingResponse

@JsonClass(
    generateAdapter = true,
)
data class CancelBookingResponseError(
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "error")
    val error: String? = null,
) : CancelBookingResponse
