package tormevan.rider.data.app

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One of the flows that the home screen offers (sharing, rental, taxi), as the server lists them in
 * the rider settings: its type, the key of its title and its icon link.
 */
@JsonClass(generateAdapter = true)
data class ControlFlow(
    @Json(name = "type") val type: String,
    @Json(name = "title") val title: String,
    @Json(name = "icon") val icon: String? = null,
)
