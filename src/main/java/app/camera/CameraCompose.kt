package app.camera

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * What the camera screen's compiled Compose (CameraScreenKt, CameraPermissionContent) calls that
 * Java can't reach by name: the background with a packed colour, the constraints' width, and the
 * step from one remembered group to the next.
 */
object CameraCompose {
    /** Modifier.background with the colour given as its packed value. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /** The width that the box's constraints allow, in dp. */
    @JvmStatic
    fun maxWidth(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value

    /**
     * Ends the current replaceable group, starts the one of [key] and answers its remembered value
     * (the next remember of the same composable).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun cache(key: Int, composer: Composer, unused: Boolean): Any? {
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(key)
        return composer.rememberedValue()
    }
}
