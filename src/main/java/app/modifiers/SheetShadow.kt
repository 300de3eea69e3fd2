package app.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

/**
 * A soft shadow around a bottom sheet with rounded top corners (18.dp), blurred over [blur] dp.
 * It is drawn with the paint's shadow layer, which hardware drawing supports from API 28; older
 * devices use Modifier.shadow instead.
 */
fun sheetShadow(blur: Int): Modifier = Modifier.drawBehind {
    drawIntoCanvas { canvas ->
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.color = Color.Transparent.toArgb()
        frameworkPaint.setShadowLayer(blur.dp.toPx(), 0f, 0f, Color.Black.copy(alpha = 0.1f).toArgb())
        val radius = 18.dp.toPx()
        // The bottom corners are square: the rectangle reaches one radius below the sheet.
        canvas.drawRoundRect(0f, 0f, size.width, size.height + radius, radius, radius, paint)
    }
}
