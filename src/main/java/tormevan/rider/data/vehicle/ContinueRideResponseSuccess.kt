package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A paused ride that goes on again: the vehicle as it is now.
 */
@JsonClass(generateAdapter = true)
data class ContinueRideResponseSuccess(
    @Json(name = "vehicle") val vehicle: SharingVehicle? = null,
)
