package app.nocamerafound

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.core.CameraAccessAlert

/** Content of the noCameraFoundRoute dialog: the alert that the device has no usable camera. */
object NoCameraFoundContent {
    @JvmField
    val content: @Composable (NavBackStackEntry) -> Unit = {
        CameraAccessAlert()
    }
}
