package tormevan.rider.data.app

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to the app's load at the user's position: its status ("0" when the position was not
 * taken) and a message.
 */
@JsonClass(generateAdapter = true)
data class LoadApp(
    @Json(name = "status") val status: String,
    @Json(name = "message") val message: String? = null,
)
