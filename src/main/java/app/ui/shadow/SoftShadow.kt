package app.ui.shadow

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

/**
 * A draw block for drawBehind: a shadow of [color] at [alpha], blurred by [blurRadius] dp and
 * moved by [offsetX] and [offsetY] dp, under a shape that fills the draw area with fully rounded
 * corners. The shadow layer needs hardware rendering, so it shows from API 28.
 */
fun SoftShadow(blurRadius: Float, offsetX: Float, offsetY: Float, alpha: Float, color: Color): DrawScope.() -> Unit = {
    val radius = size.minDimension / 2f
    drawIntoCanvas { canvas ->
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.color = android.graphics.Color.TRANSPARENT
        frameworkPaint.setShadowLayer(
            blurRadius.dp.toPx(),
            offsetX.dp.toPx(),
            offsetY.dp.toPx(),
            color.copy(alpha = alpha).toArgb()
        )
        canvas.drawRoundRect(0f, 0f, size.width, size.height, radius, radius, paint)
    }
}

/** The same shadow with whole dp values. */
fun SoftShadow(blurRadius: Int, offsetX: Int, offsetY: Int, alpha: Float, color: Color): DrawScope.() -> Unit =
    SoftShadow(blurRadius.toFloat(), offsetX.toFloat(), offsetY.toFloat(), alpha, color)
