package tormevan.rider.data.map

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The zones of a fleet's sharing map by kind, and the version of the set (its last change), which
 * is stored with them so that an unchanged set is not loaded again.
 */
@JsonClass(generateAdapter = true)
data class Zones(
    @Json(name = "park_zones") val parkZones: List<Zone> = emptyList(),
    @Json(name = "speed_limit_zones") val speedLimitZones: List<Zone> = emptyList(),
    @Json(name = "bonus_zones") val bonusZones: List<Zone> = emptyList(),
    @Json(name = "paid_parking_zones") val paidParkingZones: List<Zone> = emptyList(),
    @Json(name = "no_park_zones") val noParkZones: List<Zone> = emptyList(),
    @Json(name = "no_go_zones") val noGoZones: List<Zone> = emptyList(),
    @Json(name = "updated_at") val version: Long = 0L,
)
