/*
 * Request coordinates; both are nullable with no default, so each must be passed explicitly.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaxiVehiclesBody(
  @Json(name = "longitude") val longitude: Double?,
  @Json(name = "latitude") val latitude: Double?
)
