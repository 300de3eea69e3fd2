/*
 * Carries an addon, its selected and enabled flags and a vehicle model id.
 */
package tormevan.app.ui.screens.addoninfo

import com.squareup.moshi.JsonClass

import tormevan.rider.data.vehicle.Addon

@JsonClass(generateAdapter = true)
data class AddonInfoArgs(
    val addon: Addon,
    val selected: Boolean,
    val vehicleModelId: Int,
    val enabled: Boolean,
)
