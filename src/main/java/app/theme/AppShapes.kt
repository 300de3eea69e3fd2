package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The shapes that screens share.
 */
object AppShapes {
    /** The main button's corners, as AppButton draws them. */
    val primaryButton: Shape = RoundedCornerShape(12.dp)
}
