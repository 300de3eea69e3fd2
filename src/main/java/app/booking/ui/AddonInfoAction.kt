/*
 * A callable that, in mode 0 with a rental vehicle present, builds AddonInfoArgs for the addon and
 * passes them to onResult. Any other mode does nothing.
 */
package app.booking.ui

import tormevan.app.ui.screens.addoninfo.AddonInfoArgs
import tormevan.rider.data.rent.RentVehicleModel
import tormevan.rider.data.vehicle.Addon

internal class AddonInfoAction(
  private val mode: Int,
  private val addon: Addon,
  private val selected: Boolean,
  private val rideState: String?,
  private val rentVehicle: RentVehicleModel?,
  private val onResult: (AddonInfoArgs) -> Unit
) : () -> Unit {

  override fun invoke() {
    when (mode) {
      0 -> {
        // With no rental vehicle there is no model id, so nothing is emitted.
        val vehicle = rentVehicle ?: return
        // Editing is disabled while the state is "RIDE" or "BOOKED". A null state allows it.
        val allowEdit = rideState != "RIDE" && rideState != "BOOKED"
        val resultArgs = AddonInfoArgs(
          addon = addon,
          selected = selected,
          vehicleModelId = vehicle.id,
          enabled = allowEdit
        )
        onResult.invoke(resultArgs)
      }
    }
  }
}
