/*
 * Holds one optional nullable string under the JSON key "nothing", null by default.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpcomingBookingsBody(
  @Json(name = "nothing")
  val nothing: String? = null,
)
