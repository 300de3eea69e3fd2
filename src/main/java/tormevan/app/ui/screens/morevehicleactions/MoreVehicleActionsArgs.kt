package tormevan.app.ui.screens.morevehicleactions

import com.squareup.moshi.JsonClass
import tormevan.core.data.map.Coordinates

/**
 * The vehicle whose further actions the sheet (moreVehicleActionsRoute) offers: its id and name,
 * its battery level, whether the rider has it reserved, where it stands and the state of its
 * option (null when the vehicle has none).
 */
@JsonClass(generateAdapter = true)
data class MoreVehicleActionsArgs(
    val vehicleId: Int,
    val vehicleName: String?,
    val batteryLevel: Int? = null,
    val isReserved: Boolean,
    val coordinates: Coordinates,
    val optionEnabled: Boolean? = null,
)
