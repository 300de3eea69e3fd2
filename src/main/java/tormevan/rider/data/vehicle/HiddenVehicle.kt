package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tormevan.core.data.map.Coordinates

/**
 * A vehicle of the fleet that is not offered to the rider (in another ride or reserved), by type
 * and position only.
 */
@JsonClass(generateAdapter = true)
data class HiddenVehicle(
    @Json(name = "type") val vehicleType: String,
    @Json(name = "coordinates") val coordinates: Coordinates,
)
