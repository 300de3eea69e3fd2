package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The parking places of a fleet.
 */
@JsonClass(generateAdapter = true)
data class ParkingPlacesResponse(
    @Json(name = "parking_places") val places: List<Parking> = emptyList(),
)
