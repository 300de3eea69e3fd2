/*
 * Carries a pick-up date and a return date plus optional vehicle, location and fleet ids, written
 * with snake_case JSON keys. Only the two dates are required.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateDateRangeBody(
  @Json(name = "pick_up_date")
  val pickupDate: String,
  @Json(name = "return_date")
  val returnDate: String,
  @Json(name = "vehicle_id")
  val vehicleId: Int?,
  @Json(name = "pick_up_location")
  val pickupLocation: Int?,
  @Json(name = "return_location")
  val returnLocation: Int?,
  @Json(name = "fleet_id")
  val fleetId: Int?,
)
