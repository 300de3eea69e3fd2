package app.nocamerafound

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.compat.calls.asComposable
import app.ui.common.ComposableSlots

/**
 * Content of the noCameraFoundRoute dialog: the alert that the device has no usable camera
 * (app.core.CameraAccessAlert), the compiled holder ComposableSlots.slotCache.
 */
object NoCameraFoundContent {
    @JvmField
    val content: @Composable (NavBackStackEntry) -> Unit = ComposableSlots.slotCache.asComposable()
}
