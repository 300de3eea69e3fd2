package tormevan.rider.data.user

import moshi.Json
import moshi.JsonClass

/**
 * message has no default, so the response must always carry a non-null "message" key.
 */
@JsonClass(generateAdapter = true)
data class PromoCodeResponse(
    @Json(name = "message") val message: String
)
