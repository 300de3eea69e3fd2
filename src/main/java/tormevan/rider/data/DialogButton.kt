package tormevan.rider.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A button of a dialog that the server asks for: its text and the action that it starts.
 */
@JsonClass(generateAdapter = true)
data class DialogButton(
    @Json(name = "text") val text: String,
    @Json(name = "action") val action: String? = null,
)
