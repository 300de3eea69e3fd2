package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tormevan.core.data.map.Coordinates

/**
 * A parking place of the fleet, drawn on the map as a marker at [location].
 */
@JsonClass(generateAdapter = true)
data class Parking(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String? = null,
    @Json(name = "coordinates") val location: Coordinates,
)
