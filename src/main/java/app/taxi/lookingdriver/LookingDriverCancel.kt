package app.taxi.lookingdriver

import androidx.navigation.NavController
import app.core.CancelRideNavigator
import tormevan.app.ui.screens.taxicancelride.CancelBraveVanArgs

/**
 * The looking-for-a-driver screen's sheet events (app.payment.auth.MultiActionCallback kind 22):
 * a cancel request opens the cancel-ride dialog for the ride that the screen waits on. The
 * screen's card (unnamed.RideSheetContent) reports its two buttons as false and true, the compiled
 * kind a CancelRideRequest; each asks to cancel.
 */
class LookingDriverCancel(
    val navController: NavController,
    val viewModel: LookingDriverViewModel,
) : (Any?) -> Unit {

    override fun invoke(request: Any?) {
        CancelRideNavigator.navigate(navController, CancelBraveVanArgs(viewModel.args.rideId))
    }
}
