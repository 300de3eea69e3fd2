/*
 * Turns a vehicle's end-ride status response into navigation. A ride that has already ended sets a
 * result for the home route. An available vehicle either fills the view model's selected state or
 * opens the end-ride screen. Any other response opens an API error dialog.
 */
package app.map2

import app.core.createEndRideRoute
import app.core.apiErrorDestination
import app.endride.EndRideResult
import kotlinx.coroutines.delay
import tormevan.app.ui.screens.endride.EndRideArgs
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.vehicle.VehicleStatusEndingRideResponse

internal class EndRideHandler(
    private val viewModel: VehicleActionsViewModel,
    private val vehicleId: Int,
    private val forceEnd: Boolean,
) {
    suspend fun handle(response: VehicleStatusEndingRideResponse) {
        // Only the exact action string "RIDE_ENDED" counts as ended; any other action, including
        // null, takes the else branch.
        val isEnded = response.action == "RIDE_ENDED"
        val message = response.message
        val nav = viewModel.navigator
        if (isEnded) {
            // The result is set under the "EndRideNavigationResult" key for "homeRoute". A message
            // is then shown in an error dialog, but it does not stop the result.
            nav.setResult("EndRideNavigationResult", "homeRoute", EndRideResult(vehicleId, "SHARING"))
            if (message != null) {
                nav.navigate(apiErrorDestination(DialogArgs(message)))
            }
        } else {
            // A null isAvailable counts as false, just like an explicit false.
            val canEnd = response.isAvailable == true
            val vehicle = response.vehicle
            if (canEnd && vehicle != null) {
                val args = EndRideArgs(
                    vehicleId = vehicle.id,
                    controlFlow = "SHARING",
                    title = vehicle.name,
                    cydeZoTexts = response.cydeZoTexts.flatten(),
                    damageReportingEnabled = forceEnd,
                )
                // In a paid zone no navigation happens here; the arguments are only stored in the
                // view model's selected state for other code to react to.
                if (response.paidZone == true) {
                    viewModel.selectedState.value = args
                } else {
                    nav.navigate(createEndRideRoute(args))
                    // Suspends for 100 ms after navigating, so handle returns only after that
                    // pause.
                    delay(100L)
                }
            } else {
                // A null message still opens the dialog, with an empty text.
                val errorMsg = message ?: ""
                nav.navigate(apiErrorDestination(DialogArgs(errorMsg)))
            }
        }
    }
}
