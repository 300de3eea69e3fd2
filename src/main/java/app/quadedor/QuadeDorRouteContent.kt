package app.quadedor

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** Content of the quadeDorRoute destination: the damage photo screen with its own view model. */
object QuadeDorContent {
    @JvmField
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        QuadeDorPhotoScreen()
    }
}
