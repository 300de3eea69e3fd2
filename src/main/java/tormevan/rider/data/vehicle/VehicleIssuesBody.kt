package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asks which issues can be reported for a vehicle.
 */
@JsonClass(generateAdapter = true)
data class VehicleIssuesBody(
    @Json(name = "vehicle_id") val vehicleId: Int,
)
