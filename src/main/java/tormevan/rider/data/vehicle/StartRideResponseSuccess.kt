/*
 * Result of a successful ride start: a required vehicle, addons defaulting to an empty list, and
 * max_allowed_vehicles_per_user defaulting to 1.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.scooter.ride.StartRideResult as ResponseMarker

@JsonClass(generateAdapter = true)
data class StartRideResponseSuccess(
    @Json(name = "vehicle") val vehicle: SharingVehicle,
    @Json(name = "addons") val addons: List<Addon> = emptyList(),
    @Json(name = "max_allowed_vehicles_per_user") val maxRides: Int =1,
): ResponseMarker
