package app.cydezo

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.core.CaptureScreen

/** Content of the cydeZoRoute destination: the end-of-ride photo screen with its own view model. */
object CydeZoContent {
    @JvmField
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        CaptureScreen(null)
    }
}
