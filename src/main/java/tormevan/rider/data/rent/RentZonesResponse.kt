package tormevan.rider.data.rent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tormevan.rider.data.map.Zone

/**
 * The zones of a fleet's rental map by kind (rental locations are its park zones), and when the
 * set last changed, which is stored with them.
 */
@JsonClass(generateAdapter = true)
data class RentZonesResponse(
    @Json(name = "park_zones") val parkZones: List<Zone> = emptyList(),
    @Json(name = "speed_limit_zones") val speedLimitZones: List<Zone> = emptyList(),
    @Json(name = "bonus_zones") val bonusZones: List<Zone> = emptyList(),
    @Json(name = "paid_parking_zones") val paidParkingZones: List<Zone> = emptyList(),
    @Json(name = "no_park_zones") val noParkZones: List<Zone> = emptyList(),
    @Json(name = "no_go_zones") val noGoZones: List<Zone> = emptyList(),
    @Json(name = "updated_at") val updatedAt: Long = 0L,
)
