package tormevan.app.ui.screens.taxidriverinfo

import com.squareup.moshi.JsonClass

/**
 * The driver screen's route argument: the id that the driver info request sends (the taxi ride's
 * id) and the driver's name that the ride screen shows.
 */
@JsonClass(generateAdapter = true)
data class TaxiDriverInfoArgs(
    val driverId: Int,
    val driverName: String,
)
