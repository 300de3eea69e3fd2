/*
 * Vehicle position and map icon data; all four JSON keys are required and non-null, with no
 * defaults.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tormevan.core.data.map.Coordinates

@JsonClass(generateAdapter = true)
data class TaxiVehicle(
  @Json(name = "id") val id: Int,
  @Json(name = "coordinates") val coordinates: Coordinates,
  @Json(name = "map_icon_url") val mapIconUrl: String,
  @Json(name = "map_icon_rotation") val mapIconRotation: Int
)
