/*
 * Handles a tap on a sharing vehicle in two stages, with viewModel.confirmRequest holding the id
 * of the last tapped vehicle. A tap on any other vehicle stores its id and sends a centering
 * intent. A second tap on the same id, when the ride is not reserved, builds StartRideArgs and
 * navigates to a reaction test that carries those args, or straight to the start-ride route.
 */
package app.map2

import android.location.Location
import app.core.createReactionTestRoute
import app.util.toLatLng
import app.ui.payment.StartRideRouteKt.buildStartRideRoute
import com.google.android.gms.maps.model.LatLngBounds
import tormevan.app.ui.screens.reactiontest.ReactionTestArgs
import tormevan.app.ui.screens.startride.StartRideArgs
import tormevan.rider.data.vehicle.SharingVehicle
import tormevan.rider.data.vehicle.VehicleStatusResponse

class StartSharingRideAction(
    private val viewModel: SharingViewModel,
    private val reserved: Boolean,
    private val test0: String?,
    private val selectedVehicleStatus: VehicleStatusResponse, //used to check reaction test
    private val location: Location?
) {
    suspend operator fun invoke(vehicle: SharingVehicle) {
        // Keeps filter pairs whose first value is in the vehicle's addonIds and whose second
        // equals its modelId. For example, pairs (3,7) and (5,9) with addonIds [3,5] and modelId 7
        // give [3].
        val selectedServices = viewModel.filterState.value.filter {
            vehicle.addonIds.contains(it.first) && it.second == vehicle.modelId
        }.map { it.first }.toIntArray()

        if (viewModel.confirmRequest.value != vehicle.id) {
            if (viewModel.followedVehicleIds.value.isNotEmpty()) {
                viewModel.isCheckingSelection.value = true
            }

            viewModel.confirmRequest.value = vehicle.id
            val coordinates = vehicle.coordinates

            // First tap on a vehicle only centers the map; the ride starts on a repeated tap
            if (location != null) {
                // The bounds span both the vehicle and the user's position, so the map shows both.
                val builder = LatLngBounds.builder()
                builder.include(coordinates.toLatLng())
                builder.include(location.toLatLng())
                val bounds = builder.build()
                viewModel.intentChannel.send(CenterLatLngBounds(bounds))
            } else {
                viewModel.intentChannel.send(CenterLocation(coordinates.toLocation()))
            }
        } else {
            // When reserved is true, a repeated tap does nothing.
            if (!reserved) {
                val selectedPackage =
                    viewModel.selectedPricingPackages.find { it.modelId == vehicle.modelId }
                // A negative id and a missing package for this model both become null.
                val packageId = selectedPackage?.id?.takeIf { it >= 0 }
                val ride = StartRideArgs(
                    "SHARING",
                    vehicle.id,
                    vehicle.modelId,
                    vehicle.name,
                    test0,
                    selectedServices.asList(),
                    packageId
                )
                val reactionTestType = selectedVehicleStatus.reactionTestRequired
                // A non-null reactionTestRequired sends the user through the reaction test first.
                if (reactionTestType != null) {
                    val args = ReactionTestArgs(reactionTestType, ride)
                    viewModel.navigator.navigate(createReactionTestRoute(args))
                } else {
                    viewModel.navigator.navigate(buildStartRideRoute(ride))
                }
            }
        }
    }
}
