package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reaction test button's background colour in each phase of the test, as colour strings.
 */
@JsonClass(generateAdapter = true)
data class ReactionTestButtonBgColors(
    @Json(name = "initial") val initial: String,
    @Json(name = "waiting") val waiting: String,
    @Json(name = "active") val active: String
)
