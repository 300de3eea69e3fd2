package tormevan.rider.data.map

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tormevan.core.data.map.Area
import tormevan.core.data.map.ZoneBadge
import tormevan.rider.database.zone.ParkingLimit

/**
 * One zone of a fleet's map, as the zone lists send it and the zone table stores it: its area and
 * colour, its priority among overlapping zones, the vehicle types and working hours (pairs of
 * minutes of the day) that it applies to in its timezone, a badge drawn on it, the speed limit,
 * bonus or price text of the zone kinds that have one, parking limits by vehicle type, and for a
 * rental location its timezone text and the zones that a car taken there may be returned to.
 */
@JsonClass(generateAdapter = true)
data class Zone(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String? = null,
    @Json(name = "area") val area: Area,
    @Json(name = "color") val color: String? = null,
    @Json(name = "priority") val priority: Int = 0,
    @Json(name = "vehicle_types") val vehicleTypes: List<String> = emptyList(),
    @Json(name = "work_hours") val workHours: List<List<Int>> = emptyList(),
    @Json(name = "timezone") val timezone: String,
    @Json(name = "badge") val badge: ZoneBadge? = null,
    @Json(name = "speed_limit") val speedLimit: String? = null,
    @Json(name = "bonus") val bonus: String? = null,
    @Json(name = "price") val price: String? = null,
    @Json(name = "parking_limits") val parkingLimits: List<ParkingLimit>? = null,
    @Json(name = "timezone_info") val timezoneInfo: String? = null,
    @Json(name = "return_zone_ids") val returnZoneIds: List<Int>? = null,
)
