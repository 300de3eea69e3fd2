/*
 * Carries a station's id, total and available slot counts, coordinates, configuration id, title
 * and type strings, each bound to a snake_case JSON key. No property has a default.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tormevan.core.data.map.Coordinates
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Station(
    @Json(name = "id") val id: Int,
    @Json(name = "total_slots") val totalSlots: Int,
    @Json(name = "available_slots") val availableSlots: Int,
    @Json(name = "coordinates") val coordinates: Coordinates,
    @Json(name = "dock_station_configuration_id") val stationConfigurationId: String,
    @Json(name = "title") val title: String,
    @Json(name = "types") val types: List<String>,
): Serializable
