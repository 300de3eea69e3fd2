/*
 * Two required integers, id and reaction_time, mapped to a JSON object.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TestReactionBody(
    @Json(name = "id") val id: Int,
    @Json(name = "reaction_time") val reactionTime: Int
)
