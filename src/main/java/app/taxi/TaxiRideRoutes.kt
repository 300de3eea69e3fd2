@file:JvmName("TaxiRideRoutes")

package app.taxi

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.core.routeWithArgs
import tormevan.app.ui.screens.home.taxi.ride.BraveVanArgs

/** Opens the taxi ride screen (braveVanRoute) of args' ride with the options given. */
fun NavController.navigateToBraveVan(args: BraveVanArgs, navOptions: NavOptions?) {
    navigate(routeWithArgs("braveVanRoute/{argumentPlaceholder}", args), navOptions)
}
