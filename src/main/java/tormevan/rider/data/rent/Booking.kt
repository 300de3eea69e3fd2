/*
 * Pairs a rental with its vehicle under the keys rental and vehicle, like
 * BookVehicleResponseSuccess.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class Booking(
    @Json(name = "rental")
    val rental: Rental,
    @Json(name = "vehicle")
    val vehicle: RentalVehicle,
)
