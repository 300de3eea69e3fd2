package tormevan.app.ui.screens.morevehicleactions

import com.squareup.moshi.JsonClass
import tormevan.core.data.map.Coordinates

/**
 * The vehicle whose further actions the sheet (moreVehicleActionsRoute) offers: its id and name,
 * how long a reservation of it lasts (minutes), whether the rider has it reserved, where it stands and the state of its
 * option (null when the vehicle has none).
 */
@JsonClass(generateAdapter = true)
data class MoreVehicleActionsArgs(
    val vehicleId: Int,
    val vehicleName: String?,
    val reservationMinutes: Int? = null,
    val isReserved: Boolean,
    val coordinates: Coordinates,
    val optionEnabled: Boolean? = null,
) {
    /**
     * The constructor that compiled callers use with a mask: bit 2 (reservationMinutes) and bit 5
     * (optionEnabled) take that field's default instead of the value given.
     */
    constructor(vehicleId: Int, vehicleName: String?, reservationMinutes: Int?, isReserved: Boolean, coordinates: Coordinates, optionEnabled: Boolean?, mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?) : this(
        vehicleId,
        vehicleName,
        if (mask and 4 != 0) null else reservationMinutes,
        isReserved,
        coordinates,
        if (mask and 32 != 0) null else optionEnabled,
    )
}
