package app.rider.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.compat.calls.composing
import app.location2.RideScreenState
import app.map.MapViewModel
import app.navigation.NavigationLocals
import app.taxi.RideSetupLambda
import app.taxi2.ObserveRideState
import app.taxi2.TaxiRequestRideNavigation
import app.taxi2.TaxiRequestRideViewModel
import app.ui.components.RequestRideScreen
import kotlinx.coroutines.CoroutineScope

/**
 * Content of the taxi graph's taxiRequestRideRoute (kind 4 of the merged
 * app.rider.ui.RiderComposable): the ride request screen on the taxi state of the flow's
 * [parentEntry] (the home entry) and the request's own view model on the route's entry. Its
 * navigation goes to the taxi flow's controller, or to the app's [appNavController]. With it, the
 * map view model is marked busy once and the taxi state's ride is followed to its screens while
 * the route is started.
 */
class TaxiRequestRideContent(
    private val parentEntry: NavBackStackEntry,
    private val appNavController: NavController,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    // Called as the route's content with its animated scope, its entry, the composer and the
    // changed flags.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        composing(p3 as Composer) { Content(p2 as NavBackStackEntry) }
        return Unit
    }

    @Composable
    private fun Content(entry: NavBackStackEntry) {
        val rideScreenState: RideScreenState = hiltViewModel(parentEntry)
        val navController = NavigationLocals.LocalBackStack.current as NavController
        Box(Modifier.fillMaxSize()) {
            val requestViewModel: TaxiRequestRideViewModel = hiltViewModel(entry)
            val onNavigate = remember(navController, appNavController) {
                TaxiRequestRideNavigation(navController, appNavController)
            }
            RequestRideScreen(onNavigate, rideScreenState, requestViewModel)
        }
        val mapViewModel: MapViewModel = hiltViewModel(parentEntry)
        LaunchedEffect(Unit) {
            (RideSetupLambda(mapViewModel, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        LaunchedEffect(lifecycle, rideScreenState) {
            ObserveRideState(rideScreenState, lifecycle, navController).invoke(this)
        }
    }
}
