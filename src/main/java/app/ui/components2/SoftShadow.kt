package app.ui.components2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

/**
 * Draws a blurred shadow of [color] at [alpha] under a circle that fills the draw area, moved by
 * [offsetX] and [offsetY] dp. The shadow layer needs hardware rendering, so it shows from API 28.
 */
internal fun DrawScope.drawSoftShadow(offsetX: Int, offsetY: Int, alpha: Float, color: Color) {
    val radius = size.minDimension / 2f
    drawIntoCanvas { canvas ->
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.color = android.graphics.Color.TRANSPARENT
        frameworkPaint.setShadowLayer(
            offsetY.dp.toPx(),
            offsetX.dp.toPx(),
            offsetY.dp.toPx(),
            color.copy(alpha = alpha).toArgb()
        )
        canvas.drawRoundRect(0f, 0f, size.width, size.height, radius, radius, paint)
    }
}
