/*
 * Carries model and pickup location ids, availability dates and selected addon ids, all required,
 * through a Moshi-generated adapter.
 */
package tormevan.app.ui.screens.rentalavailability

import com.squareup.moshi.JsonClass
import tormevan.rider.data.rent.ModelAvailabilityDates

@JsonClass(generateAdapter = true)
data class RentalClosestAvailabilityArgs(
  val modelId: Int,
  val pickupLocationId: Int,
  val dates: List<ModelAvailabilityDates>,
  val selectedAddons: List<Int>,
)
