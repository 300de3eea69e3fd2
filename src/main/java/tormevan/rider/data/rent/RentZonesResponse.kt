package tormevan.rider.data.rent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The zones of the rental fleet (`GET user/zones` with a flow), one list per kind, and when they
 * were last changed; a kind that the answer leaves out has no zones.
 */
@JsonClass(generateAdapter = true)
data class RentZonesResponse(
    @Json(name = "park_zones") val parkZones: List<RentZone> = emptyList(),
    @Json(name = "speed_limit_zones") val speedLimitZones: List<RentZone> = emptyList(),
    @Json(name = "bonus_zones") val bonusZones: List<RentZone> = emptyList(),
    @Json(name = "paid_parking_zones") val paidParkingZones: List<RentZone> = emptyList(),
    @Json(name = "no_park_zones") val noParkZones: List<RentZone> = emptyList(),
    @Json(name = "no_go_zones") val noGoZones: List<RentZone> = emptyList(),
    @Json(name = "updated_at") val updatedAt: Long = 0L,
)
