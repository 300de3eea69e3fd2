package tormevan.rider.data.user

import moshi.Json
import moshi.JsonClass

/**
 * Every field is optional, so an empty JSON object still decodes, with message left null.
 */
@JsonClass(generateAdapter = true)
data class DeleteCardResponse(
    @Json(name = "message")
    val message: String? = null
)
