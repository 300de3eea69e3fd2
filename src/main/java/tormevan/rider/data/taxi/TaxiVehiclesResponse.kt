/*
 * Vehicle list plus two optional numbers; @JvmField exposes those two to Java as public fields
 * instead of getters.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaxiVehiclesResponse(
  @Json(name = "vehicles") val vehicles: List<TaxiVehicle> = emptyList(),
  @Json(name = "next_request_seconds") @JvmField val secondsTillNextRequest: Int? = null,
  @Json(name = "update_distance_km") @JvmField val updateDistanceKm: Int? = null
)
