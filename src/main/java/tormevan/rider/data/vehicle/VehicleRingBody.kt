package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asks a vehicle to ring, from where the rider is when that is known.
 */
@JsonClass(generateAdapter = true)
data class VehicleRingBody(
    @Json(name = "vehicle_id") val vehicleId: Int,
    @Json(name = "latitude") val latitude: Double? = null,
    @Json(name = "longitude") val longitude: Double? = null,
)
