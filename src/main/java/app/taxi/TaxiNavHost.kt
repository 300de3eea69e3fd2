package app.taxi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.location2.TaxiRouteGraphLambda
import app.ui.components.MessageHost
import bottomsheet.BottomSheetNavigator

/**
 * The taxi flow's own navigation on the home screen: its host opens at the taxi splash, and
 * app.location2.TaxiRouteGraphLambda kind 0 builds its graph on the home entry ([parentEntry],
 * whose view models the taxi routes share), with the flow bar's height ([sheetOffset]) as the
 * main route's bottom padding and the app's [navController] for the routes that leave the flow.
 * The graph's sheets (comment, calendar) show through [sheetNavigator]'s host.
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
        builder = TaxiRouteGraphLambda(parentEntry, sheetOffset.intValue, navController) as NavGraphBuilder.() -> Unit,
    )
    MessageHost(sheetNavigator, null)
}
