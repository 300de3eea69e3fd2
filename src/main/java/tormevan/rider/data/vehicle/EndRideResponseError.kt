package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A ride end that the server refused: its message and title, the error text and code that pick
 * the dialog, whether the vehicle could not be reached, and whether the dialog shows an emoji.
 */
@JsonClass(generateAdapter = true)
data class EndRideResponseError(
    @Json(name = "message") val message: String? = null,
    @Json(name = "message_title") val messageTitle: String? = null,
    @Json(name = "error") val error: String? = null,
    @Json(name = "error_code") val errorCode: Int? = null,
    @Json(name = "connection_error") val connectionError: Boolean = false,
    @Json(name = "show_emoji_dialog") val showEmojiDialog: Boolean = false,
)
