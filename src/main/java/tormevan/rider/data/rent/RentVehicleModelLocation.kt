/*
 * Pairs a pick-up location's numeric id with its title, both required in JSON.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentVehicleModelLocation(
	@Json(name = "id") val id: Int,
	@Json(name = "title") val title: String,
)
