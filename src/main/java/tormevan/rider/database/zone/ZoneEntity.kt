/*
 * Holds one zone's fields, is serializable and is kept by the code shrinker. When JSON omits
 * badge, data, parkingLimits, timezoneInfo or returnZoneIds, they default to null, which its JSON
 * adapter reproduces through a bitmask.
 */
package tormevan.rider.database.zone

import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

import java.io.Serializable

import tormevan.core.data.map.Area
import tormevan.core.data.map.ZoneBadge

@Keep
@JsonClass(generateAdapter = true)
data class ZoneEntity(
    val primaryKey: String,
    val id: Int,
    val type: String,
    val area: Area,
    val color: String?,
    val priority: Int,
    val vehicleTypes: List<String>,
    val workHours: List<List<Int>>,
    val timezone: String,
    val badge: ZoneBadge? = null,
    val data: String? = null,
    val parkingLimits: List<ParkingLimit>? = null,
    val controlFlow: String,
    val timezoneInfo: String? = null,
    val returnZoneIds: List<Int>? = null
) : Serializable {
    companion object
}
