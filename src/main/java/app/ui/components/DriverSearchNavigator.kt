package app.ui.components

import androidx.navigation.NavController
import app.core.routeWithArgs
import app.core.singleTopNavOptions
import tormevan.app.ui.screens.home.taxi.lookingdriver.TaxiLookingDriverArgs

object DriverSearchNavigator {

    /**
     * Opens the looking-for-a-driver screen of the requested ride in args (its waypoints and the
     * time its search has already run), as one copy on top of the current screen.
     */
    @JvmStatic
    fun navigate(navController: NavController, args: TaxiLookingDriverArgs) {
        navController.navigate(
            routeWithArgs("taxiLookingDriverRoute/{argumentPlaceholder}", args),
            singleTopNavOptions()
        )
    }
}
