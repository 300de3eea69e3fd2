package app.scancode

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** Content of the scanCodeRoute destination: the code scanner with its own view model. */
object ScanCodeContent {
    @JvmField
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ScanCodeScreen()
    }
}
