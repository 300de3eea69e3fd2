package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The links of a vehicle model's map pins, one per battery or fuel level, as pins and as centered
 * pins.
 */
@JsonClass(generateAdapter = true)
data class MapIcons(
    @Json(name = "single") val single: String? = null,
    @Json(name = "medium") val medium: String? = null,
    @Json(name = "full") val full: String? = null,
    @Json(name = "other") val other: String? = null,
    @Json(name = "centered_single") val centeredSingle: String? = null,
    @Json(name = "centered_medium") val centeredMedium: String? = null,
    @Json(name = "centered_full") val centeredFull: String? = null,
    @Json(name = "centered_other") val centeredOther: String? = null,
)
