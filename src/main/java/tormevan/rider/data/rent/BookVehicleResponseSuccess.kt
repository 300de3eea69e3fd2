/*
 * Holds the rental and vehicle of a successful reply as one BookVehicleResponse, read and written
 * by a Moshi-generated adapter.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.rental.BookVehicleResponse

@JsonClass(
    generateAdapter = true,
)
data class BookVehicleResponseSuccess(
    @Json(name = "rental")
    val rental: Rental,
    @Json(name = "vehicle")
    val vehicle: RentalVehicle,
) : BookVehicleResponse
