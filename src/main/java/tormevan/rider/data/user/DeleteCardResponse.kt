/*
 * Holds an optional message read from a JSON object's "message" key; it is null when the key is
 * absent.
 */
package tormevan.rider.data.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteCardResponse(
    @Json(name = "message")
    val message: String? = null
)
