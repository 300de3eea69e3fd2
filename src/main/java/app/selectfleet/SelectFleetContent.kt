package app.selectfleet

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.core.FleetSelectScreen

/** Content of the selectFleetRoute destination: the fleet selection screen. */
object SelectFleetContent {
    @JvmField
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        FleetSelectScreen()
    }
}
