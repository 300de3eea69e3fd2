/*
 * Holds a reaction test's settings decoded from JSON: a required id, button background colours and
 * text colour, plus a failed time and delay bounds in seconds that stay null when absent.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReactionTestRequired(
    @Json(name = "id")
    val id: Int,

    @Json(name = "failed_time")
    val failedTime: Int? = null,

    @Json(name = "button_bg_colors")
    val buttonBgColors: ReactionTestButtonBgColors,

    @Json(name = "button_text_color")
    val buttonTextColor: String,

    @Json(name = "delay_min_seconds")
    val delayMinSeconds: Int? = null,

    @Json(name = "delay_max_seconds")
    val delayMaxSeconds: Int? = null
)
