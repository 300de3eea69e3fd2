package app.taxi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import app.map.MapViewModel
import app.location2.RideScreenState
import app.location2.TaxiRouteGraphLambda
import app.location2.startedStateCollector
import app.ui.components.MessageHost
import bottomsheet.BottomSheetNavigator

/**
 * The taxi flow's host on the home screen: the taxi graph (taxiRootGraph, opening at the taxi
 * splash route) on [taxiNavController], whose routes take their view models from [parentEntry]
 * (the home entry), the request-ride route the app's [navController] and the ride route the
 * bottom sheet's offset as its bottom padding; beside it the host of the graph's sheets (the
 * comment and calendar sheets), on the [sheetNavigator] that [taxiNavController] was made with.
 * While the taxi flow is started, the taxi state follows the rider's ride (startedStateCollector).
 * The home's flow bar shows over the taxi home alone (MapViewModel.onTaxiRouteShown).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun TaxiNavHost(
    taxiNavController: NavHostController,
    navController: NavController,
    parentEntry: NavBackStackEntry,
    sheetNavigator: BottomSheetNavigator,
    sheetOffset: MutableIntState,
) {
    NavHost(
        navController = taxiNavController,
        startDestination = "taxiSplashRoute",
        route = "taxiRootGraph",
        builder = TaxiRouteGraphLambda(parentEntry, sheetOffset.intValue, navController) as NavGraphBuilder.() -> Unit,
    )
    MessageHost(sheetNavigator, null)
    val home: MapViewModel = hiltViewModel(parentEntry)
    val route = taxiNavController.currentBackStackEntryAsState().value?.destination?.route
    DisposableEffect(home, route) {
        home.onTaxiRouteShown(route)
        onDispose { home.onTaxiRouteShown(null) }
    }
    val state: RideScreenState = hiltViewModel(parentEntry)
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    LaunchedEffect(lifecycle, state) { startedStateCollector(lifecycle, state) }
}
