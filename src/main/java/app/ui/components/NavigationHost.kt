package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.navigation.NavigateTo
import app.navigation.NavigationController
import app.navigation.navigateCoroutine

/**
 * Joins a screen's NavController to the app's NavigationController.
 */
object NavigationHost {
    /**
     * The controller is attached to [navigationController] as the host composes, before the graph
     * (composed after it) restores a saved back stack whose screens' view models read it as they
     * are made; once composed, the navigation state turns true; then, while the host is started,
     * the navigation events run against it, a logout leading to [initialRoute], and [onReady] runs
     * each time they start. Both restart when the controller changes. The controller is the one
     * that rememberNavController made, a NavHostController, which its compiled callers hold as a
     * NavController.
     */
    @JvmStatic
    @Composable
    fun observe(
        navController: NavController,
        navigationController: NavigationController,
        initialRoute: NavigateTo,
        onReady: () -> Unit,
    ) {
        val context = LocalContext.current
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        if (navigationController.navController !== navController) navigationController.navController = navController
        LaunchedEffect(navController, navigationController) {
            navigationController.navState.value = true
        }
        LaunchedEffect(navController, navigationController, lifecycle) {
            navigationController.navigateCoroutine(context, lifecycle, navController as NavHostController, initialRoute, onReady)
        }
    }
}
