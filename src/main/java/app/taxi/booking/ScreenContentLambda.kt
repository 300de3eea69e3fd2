package app.taxi.booking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.compat.calls.composing
import app.location2.RideScreenState
import app.navigation.NavigationLocals
import app.payment.RouteNavigationHandler
import app.ride2.BraveVanCancel
import app.ride2.BraveVanViewModel
import app.taxi.TaxiSplashScreen
import app.taxi.lookingdriver.LookingDriverCancel
import app.taxi.lookingdriver.LookingDriverViewModel
import app.ui.components.PlaceSelectionScreen
import app.ui.components.TaxiLookingDriverScreen
import ride.ui.RideScreens

/**
 * Contents of four routes of the taxi graph (app.location2.TaxiRouteGraphLambda kind 0), on the
 * taxi flow's [parentEntry] (the home entry, which holds the taxi state, RideScreenState); [kind]
 * selects the route, whose own view model comes from the route's entry. Kind 0,
 * taxiChoosePlaceOnMapRoute: the place chosen on the map, its answers to the graph's navigation
 * callbacks (RouteNavigationHandler kind 13). Kind 1, taxiLookingDriverRoute: the search for a
 * driver, whose card cancels the ride. Kind 2, braveVanRoute: the ride. Kind 3, taxiSplashRoute:
 * the taxi flow's opening route. The taxi routes read their controller from
 * NavigationLocals.LocalBackStack.
 */
class ScreenContentLambda(
    val parentEntry: NavBackStackEntry,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    // Called as the route's content with its animation scope, its entry, the composer and the
    // changed flags.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        composing(p3 as Composer) { invoke(p2 as NavBackStackEntry) }
        return Unit
    }

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        val navController = NavigationLocals.LocalBackStack.current as NavController
        when (kind) {
            0 -> {
                val viewModel: TaxiChoosePlaceOnMapViewModel = hiltViewModel(entry)
                val state: RideScreenState = hiltViewModel(parentEntry)
                val onResult = remember(navController) { RouteNavigationHandler(navController, 13) }
                PlaceSelectionScreen(viewModel, state, { onResult.invoke(it) })
            }
            1 -> {
                val state: RideScreenState = hiltViewModel(parentEntry)
                val viewModel: LookingDriverViewModel = hiltViewModel(entry)
                val onSheetEvent = remember(navController, viewModel) { LookingDriverCancel(navController, viewModel) }
                TaxiLookingDriverScreen(state, viewModel, onSheetEvent)
            }
            2 -> {
                val state: RideScreenState = hiltViewModel(parentEntry)
                val viewModel: BraveVanViewModel = hiltViewModel(entry)
                val onBack = remember(navController, viewModel) { BraveVanCancel(navController, viewModel) }
                RideScreens.showRideScreen(state, onBack, viewModel)
            }
            else -> TaxiSplashScreen(navController)
        }
    }
}
