package tormevan.app.ui.screens.taxicancelbooking

import com.squareup.moshi.JsonClass

/**
 * The route argument of the dialog that cancels a scheduled taxi ride: the ride's id.
 */
@JsonClass(generateAdapter = true)
data class CancelTaxiBookingArgs(val bookingId: Int)
