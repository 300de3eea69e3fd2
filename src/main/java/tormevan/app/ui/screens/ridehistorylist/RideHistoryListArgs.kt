package tormevan.app.ui.screens.ridehistorylist

import com.squareup.moshi.JsonClass

/**
 * The history category to list ("SHARING", "RENTAL" or "TAXI"); required and non-null.
 */
@JsonClass(generateAdapter = true)
data class RideHistoryListArgs(
    val type: String
)
