/*
 * Carries a single pickupLocation flag as a screen argument via Moshi.
 */
package tormevan.app.ui.screens.rentalselectlocation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentSelectLocationArgs(val pickupLocation: Boolean)
