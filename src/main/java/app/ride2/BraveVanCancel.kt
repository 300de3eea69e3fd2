package app.ride2

import androidx.navigation.NavController
import app.core.CancelRideNavigator
import tormevan.app.ui.screens.taxicancelride.CancelBraveVanArgs

/**
 * The taxi ride screen's cancel (app.payment.auth.MultiActionCallback kind 24): opens the
 * cancel-ride dialog for the ride of the screen's arguments.
 */
class BraveVanCancel(
    val navController: NavController,
    val viewModel: BraveVanViewModel,
) : (Any?) -> Unit {

    override fun invoke(request: Any?) {
        CancelRideNavigator.navigate(navController, CancelBraveVanArgs(viewModel.rideArgs!!.rideId))
    }
}
