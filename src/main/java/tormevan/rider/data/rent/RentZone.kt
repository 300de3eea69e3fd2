package tormevan.rider.data.rent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tormevan.core.data.map.Area
import tormevan.core.data.map.ZoneBadge

/**
 * A zone of the rental fleet: its outline and look, and the value that its kind carries (the speed
 * limit of a speed limit zone, the bonus of a bonus zone, the price of a paid parking zone); the
 * values that a kind doesn't carry are null.
 */
@JsonClass(generateAdapter = true)
data class RentZone(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String? = null,
    @Json(name = "color") val color: String? = null,
    @Json(name = "area") val area: Area,
    @Json(name = "description") val description: String? = null,
    @Json(name = "badge") val badge: ZoneBadge? = null,
    @Json(name = "speed_limit") val speedLimit: Int? = null,
    @Json(name = "bonus") val bonus: String? = null,
    @Json(name = "price") val price: String? = null,
)
