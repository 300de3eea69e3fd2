/*
 * Holds rate-ride arguments, where vehicleId and damageReportingEnabled fall back to null and
 * false.
 */
package tormevan.app.ui.screens.rateride

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RateRideArgs(
	val totalPaid: String?,
	val paymentInfo: String?,
	val rideId: Int,
	val controlFlow: String,
	val vehicleId: Int? = null,
	val damageReportingEnabled: Boolean = false,
)
