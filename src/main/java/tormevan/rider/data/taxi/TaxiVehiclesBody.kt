package tormevan.rider.data.taxi

import json.Json
import json.JsonClass

/**
 * Both coordinates are nullable, so either may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class TaxiVehiclesBody(
  @Json(name = "longitude") val longitude: Double?,
  @Json(name = "latitude") val latitude: Double?
)
