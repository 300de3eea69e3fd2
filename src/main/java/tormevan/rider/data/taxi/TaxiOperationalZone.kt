/*
 * Describes a taxi operational zone, with its id, area and color, parsed from JSON. The badge is
 * optional and defaults to null when absent.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import tormevan.core.data.map.Area
import tormevan.core.data.map.ZoneBadge

@JsonClass(generateAdapter = true)
class TaxiOperationalZone(
    @Json(name = "id") val id: Int,
    @Json(name = "area") val area: Area,
    @Json(name = "color") val color: String,
    @Json(name = "badge") val badge: ZoneBadge? = null,
)
