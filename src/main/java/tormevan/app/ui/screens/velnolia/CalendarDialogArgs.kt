/*
 * Carries required start and end date strings plus five optional booking, extension, vehicle and
 * zone values that default to null.
 */
package tormevan.app.ui.screens.velnolia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalendarDialogArgs(
  val startDate: String,
  val endDate: String,
  val bookingId: Int? = null,
  val rentalMaxExtensionDate: String? = null,
  val vehicleId: Int? = null,
  val startZoneId: Int? = null,
  val endZoneId: Int? = null,
)
