package tormevan.rider.data.loyalty

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The loyalty programme: its levels, the level that the user has joined, and its description.
 */
@JsonClass(generateAdapter = true)
data class LoyaltyResponse(
    @Json(name = "levels") val levels: List<LoyaltyLevel> = emptyList(),
    @Json(name = "active_level") val activeLevel: ActiveLevel? = null,
    @Json(name = "description") val description: String? = null,
)
