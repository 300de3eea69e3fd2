package tormevan.rider.data.loyalty

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The loyalty level that the user has joined: the level, the join, until when it runs, how far the
 * user has come (as a share and as labels), and, once finished, what the user is told.
 */
@JsonClass(generateAdapter = true)
data class ActiveLevel(
    @Json(name = "id") val id: Int,
    @Json(name = "level_id") val levelId: Int,
    @Json(name = "join_id") val joinId: Int? = null,
    @Json(name = "valid_till") val validTill: String? = null,
    @Json(name = "progress") val progress: Float = 0f,
    @Json(name = "usage") val usage: String? = null,
    @Json(name = "current_label") val currentLabel: String? = null,
    @Json(name = "target_label") val targetLabel: String? = null,
    @Json(name = "finish_info") val finishInfo: String? = null,
    @Json(name = "finished_message") val finishedMessage: String? = null,
)
