package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An issue that can be reported for a vehicle; a highlighted one is shown first in colour.
 */
@JsonClass(generateAdapter = true)
data class VehicleIssue(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "is_highlighted") val isHighlighted: Boolean = false,
)
