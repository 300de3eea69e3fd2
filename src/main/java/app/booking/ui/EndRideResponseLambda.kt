/*
 * Suspend function object that reacts to the vehicle status received while ending a rental. A
 * RIDE_ENDED action resets the view model, an available vehicle opens the end ride screen, and
 * anything else shows an error dialog.
 */
package app.booking.ui

import app.core.apiErrorDestination
import app.core.createEndRideRoute as endRide
import tormevan.app.ui.screens.endride.EndRideArgs
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.rent.Rental
import tormevan.rider.data.vehicle.VehicleStatusEndingRideResponse

// Handles the vehicle status received while ending a rental
internal class EndRideResponseLambda(
	private val viewModel: BookingViewModel2,
	private val rental: Rental,
) : suspend (VehicleStatusEndingRideResponse) -> Unit {
	override suspend fun invoke(endRideWrapper: VehicleStatusEndingRideResponse) {
		val isRideEnded = (endRideWrapper.action == "RIDE_ENDED")
		val message = endRideWrapper.message
		when {
			// RIDE_ENDED is checked first, so it wins even when a vehicle is also available; the
			// dialog opens only when a message is present.
			isRideEnded -> {
				viewModel.resetState()
				if (message != null) {
					viewModel.navigator.navigate(
						apiErrorDestination(DialogArgs(message))
					)
				}
			}
			endRideWrapper.isAvailable == true && endRideWrapper.vehicle != null -> {
				val v     = endRideWrapper.vehicle
				val route = endRide(
					EndRideArgs(
						vehicleId            = v.id,
						controlFlow          = "RENTAL",
						title                = v.name,
						cydeZoTexts          = endRideWrapper.cydeZoTexts.flatten(),
						damageReportingEnabled = rental.damageReportEnabled,
					)
				)
				viewModel.navigator.navigate(route)
			}
			else -> {
				// With no message the dialog still opens, showing an empty string.
				viewModel.navigator.navigate(
					apiErrorDestination(DialogArgs(message ?: ""))
				)
			}
		}
	}
}
