package tormevan.rider.data.loyalty

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A level of the loyalty programme: its id, title and description, the goal to reach, the time to
 * reach it in, the reward, and whether it can no longer be joined or was finished.
 */
@JsonClass(generateAdapter = true)
data class LoyaltyLevel(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "goal") val goal: String,
    @Json(name = "duration") val duration: String,
    @Json(name = "reward") val reward: String,
    @Json(name = "disabled") val disabled: Boolean = false,
    @Json(name = "finished") val finished: Boolean = false,
)
