package app.taxidriverinfo

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import app.core.ViewFinder

/** Content of the taxiDriverInfoRoute destination: the driver screen with its own view model. */
object TaxiDriverInfoContent {
    @JvmField
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ViewFinder.showDriverScreen(null, currentComposer, 0)
    }
}
