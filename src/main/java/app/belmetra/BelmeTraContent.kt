package app.belmetra

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.core.LocationPermissionScreen

/** Content of the belmeTraRoute sheet: the location permission screen. */
object BelmeTraContent {
    @JvmField
    val content: @Composable (NavBackStackEntry) -> Unit = {
        LocationPermissionScreen()
    }
}
