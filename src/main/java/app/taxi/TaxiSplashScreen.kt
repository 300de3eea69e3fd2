package app.taxi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController

/**
 * The taxi flow's opening route (taxiSplashRoute): it gives way at once to taxiMainRoute, popping
 * the taxi graph up to and including its root first, so back does not return to it.
 */
@Composable
fun TaxiSplashScreen(navController: NavController) {
    LaunchedEffect(Unit) {
        navController.navigate("taxiMainRoute") {
            popUpTo("taxiRootGraph") { inclusive = true }
        }
    }
}
