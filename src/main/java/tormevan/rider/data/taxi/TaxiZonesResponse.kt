package tormevan.rider.data.taxi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The areas where taxis operate, drawn on the map.
 */
@JsonClass(generateAdapter = true)
data class TaxiZonesResponse(
    @Json(name = "zones") val zones: List<TaxiOperationalZone> = emptyList(),
)
