package app.checkout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.payment.RouteNavigationHandler

/**
 * The app's navigation host: the graph that RouteNavigationHandler builds (kind 7), starting at
 * the splash screen, on the root's NavController.
 */
@Composable
fun RootContent(navController: NavHostController) {
    NavHost(
        navController = navController,
        startDestination = "splashRoute",
        modifier = Modifier.fillMaxSize(),
    ) {
        RouteNavigationHandler(navController, 7).invoke(this)
    }
}
