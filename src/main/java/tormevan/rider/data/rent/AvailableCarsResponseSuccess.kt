/*
 * Successful availability answer: a localized title, which must be present, and the vehicle
 * models, which default to an empty list.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.rental.AvailableCarsResponse

@JsonClass(generateAdapter = true)
data class AvailableCarsResponseSuccess(
    @Json(name = "vehicle_models") val vehicleModels: List<RentVehicleModel> = listOf(),
    @Json(name = "localized_title") val title: String
) : AvailableCarsResponse
