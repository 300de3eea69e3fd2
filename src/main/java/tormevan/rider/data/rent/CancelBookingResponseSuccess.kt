/*
 * Holds a single "nothing" string, defaulting to empty, as one implementation of the imported
 * CancelBookingResponse type.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.rental.CancelBookingResponse as ApiResponse

@JsonClass(generateAdapter = true)
data class CancelBookingResponseSuccess(
    @Json(name = "nothing") val nothing: String = "",
) : ApiResponse
