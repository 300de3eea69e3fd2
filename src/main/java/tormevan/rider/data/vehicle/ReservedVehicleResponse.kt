/*
 * Pairs an optional vehicle, read from the JSON key scooter, with a list of addons that defaults
 * to empty.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservedVehicleResponse(
    @Json(name = "scooter")
    val vehicle: SharingVehicle? = null,
    @Json(name = "addons")
    val addons: List<Addon> = emptyList()
)
