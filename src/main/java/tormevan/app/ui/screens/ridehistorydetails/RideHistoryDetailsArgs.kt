/*
 * Carries a required rideId and controlFlow string for Moshi JSON conversion.
 */
package tormevan.app.ui.screens.ridehistorydetails

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RideHistoryDetailsArgs(
    val rideId: Int,
    val controlFlow: String
)
