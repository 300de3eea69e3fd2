package tormevan.core.data.map

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The label that a zone shows on the map: its text, where it stands, its colors and its icon.
 */
@JsonClass(generateAdapter = true)
data class ZoneBadge(
    @Json(name = "text") val text: String,
    @Json(name = "coordinates") val coordinates: Coordinates,
    @Json(name = "color") val color: String? = null,
    @Json(name = "text_color") val textColor: String? = null,
    @Json(name = "icon") val icon: String? = null,
)
