package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A soft shadow around the element, blurred by [elevation], drawn behind it under a shape with
 * 18 dp top corners (a bottom bar's). The shadow layer needs hardware rendering, so it shows from
 * API 28.
 */
fun Modifier.elevatedShadow(elevation: Dp): Modifier = drawBehind {
    val radius = 18.dp.toPx()
    drawIntoCanvas { canvas ->
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.color = android.graphics.Color.TRANSPARENT
        frameworkPaint.setShadowLayer(elevation.toPx(), 0f, 0f, Color.Black.copy(alpha = 0.12f).toArgb())
        canvas.drawRoundRect(0f, 0f, size.width, size.height + radius, radius, radius, paint)
    }
}

/** A bar's surface takes the touches that fall on it, so the content below it gets none. */
fun Modifier.barSurface(): Modifier = consumeClicks()
