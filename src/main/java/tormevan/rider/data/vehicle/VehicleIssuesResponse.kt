package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The issues that can be reported for a vehicle, as the damage report shows them.
 */
@JsonClass(generateAdapter = true)
data class VehicleIssuesResponse(
    @Json(name = "issues") val issues: List<VehicleIssue> = emptyList(),
)
