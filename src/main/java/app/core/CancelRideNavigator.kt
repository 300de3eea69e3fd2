package app.core

import androidx.navigation.NavController
import tormevan.app.ui.screens.taxicancelride.CancelBraveVanArgs

object CancelRideNavigator {

    /**
     * Opens the dialog that asks the rider to confirm cancelling the taxi ride in args, as one
     * copy on top of the current screen.
     */
    @JvmStatic
    fun navigate(navController: NavController, args: CancelBraveVanArgs) {
        navController.navigate(
            routeWithArgs("cancelBraveVanRoute/{argumentPlaceholder}", args),
            singleTopNavOptions()
        )
    }
}
