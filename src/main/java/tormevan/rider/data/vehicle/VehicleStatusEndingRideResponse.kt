package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The vehicle's status while a ride is being ended: the message, the vehicle, whether it is
 * available, the texts of the photos asked for at the end, the action to take and whether the
 * vehicle stands in a paid zone. Every field has a default, so an empty JSON object still parses.
 */
@JsonClass(generateAdapter = true)
data class VehicleStatusEndingRideResponse(
    @Json(name = "message") val message: String? = null,
    @Json(name = "scooter") val vehicle: SharingVehicle? = null,
    @Json(name = "is_available") val isAvailable: Boolean? = null,
    @Json(name = "end_ride_photos") val cydeZoTexts: List<List<String>> = emptyList(),
    @Json(name = "action") val action: String? = null,
    @Json(name = "paid_zone") val paidZone: Boolean? = null,
)
