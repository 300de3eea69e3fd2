package tormevan.core.data.map

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A zone's outline as a GeoJSON polygon: its rings, each a list of [longitude, latitude] points.
 */
@JsonClass(generateAdapter = true)
data class Area(
    @Json(name = "type") val type: String,
    @Json(name = "coordinates") val coordinates: List<List<List<Double>>>,
)
