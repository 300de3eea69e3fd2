package tormevan.app.ui.screens.taxicancelride

import com.squareup.moshi.JsonClass

/**
 * The cancel-ride dialog's argument: the ride to cancel; it is required.
 */
@JsonClass(generateAdapter = true)
data class CancelBraveVanArgs(
    val rideId: Int
)
