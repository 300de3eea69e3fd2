package tormevan.rider.data.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An area that subscriptions and support are offered in: its id and name.
 */
@JsonClass(generateAdapter = true)
data class Area(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
)
