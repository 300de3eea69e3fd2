package tormevan.rider.data.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One line of a subscription's daily usage: what was used and how much.
 */
@JsonClass(generateAdapter = true)
data class DailyUsage(
    @Json(name = "label") val label: String,
    @Json(name = "value") val value: String,
)
