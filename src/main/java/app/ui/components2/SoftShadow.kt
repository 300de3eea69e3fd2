package app.ui.components2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui.shadow.SoftShadow

/**
 * Draws a blurred shadow of [color] at [alpha] under a circle that fills the draw area, moved by
 * [offsetX] and [offsetY] dp and blurred by [offsetY] dp. The shadow layer needs hardware
 * rendering, so it shows from API 28.
 */
internal fun DrawScope.drawSoftShadow(offsetX: Int, offsetY: Int, alpha: Float, color: Color) {
    SoftShadow(offsetY, offsetX, offsetY, alpha, color).invoke(this)
}
