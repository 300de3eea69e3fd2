package app.map

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.startup3.StartupFlow
import kotlinx.coroutines.flow.FlowCollector
import rider.taxi.api.BraveVanResponse
import rider.taxi.api.RideStatus
import tormevan.rider.data.taxi.BraveVanResponseSuccess

/**
 * Kind 17 of the merged collector app.flow.EmitDispatcher: for each answer about the rider's
 * current taxi ride, a ride that is requested, has a driver or is under way takes the app back to
 * homeRoute and switches the home screen to the taxi flow. Other states, no ride or an error
 * answer change nothing.
 */
class ActiveTaxiRideSwitch(
    private val navController: NavController,
    private val controlFlow: MutableState<StartupFlow?>,
) : FlowCollector<BraveVanResponse> {

    override suspend fun emit(value: BraveVanResponse) {
        if (value is BraveVanResponseSuccess) {
            val ride = value.ride ?: return
            when (ride.statusEnum) {
                RideStatus.RideRequested, RideStatus.RideAccepted, RideStatus.RideStarted -> {
                    navController.popBackStack("homeRoute", false)
                    controlFlow.value = StartupFlow.TAXI
                }
                else -> {}
            }
        }
    }
}
