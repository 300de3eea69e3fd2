package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.payment.RouteNavigationHandler

/**
 * The host of the app's navigation graph on the root NavController: it opens at the splash
 * screen, and the navigation callbacks' kind 7 builds the whole graph (registration, home and
 * the graphs beside them).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun RootNavHost(modifier: Modifier?, navController: NavHostController) {
    NavHost(
        navController = navController,
        startDestination = "splashRoute",
        modifier = modifier ?: Modifier,
        builder = RouteNavigationHandler(navController, 7) as NavGraphBuilder.() -> Unit,
    )
}
