package app.ui.payment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

/**
 * Bitmaps of the map's markers.
 */
object BitmapUtils {

    /**
     * A dock station's marker: a dark pin 35dp wide whose point is at its bottom centre (17.5dp
     * from the left edge), with the station's free slots over its total slots ("3/10", as the
     * station sheet writes them) in white on a dark label to the pin's right.
     */
    @JvmStatic
    fun createBitmap(context: Context, availableSlots: Int, totalSlots: Int): Bitmap {
        val density = context.resources.displayMetrics.density
        val scaledDensity = context.resources.displayMetrics.scaledDensity
        val text = "$availableSlots/$totalSlots"
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = 12f * scaledDensity
        }
        val pinWidth = AndroidUtils.dpToPx(35f, context)
        val pinHeight = AndroidUtils.dpToPx(44f, context)
        val padding = 6f * density
        val metrics = textPaint.fontMetrics
        val labelWidth = textPaint.measureText(text) + padding * 2
        val labelHeight = metrics.descent - metrics.ascent + padding
        val width = pinWidth + labelWidth
        val bitmap = Bitmap.createBitmap(width.toInt().coerceAtLeast(1), pinHeight.toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#212121") }
        // The pin: a disc over a triangle that ends at the bottom centre.
        val radius = pinWidth / 2
        canvas.drawCircle(radius, radius, radius, fill)
        val point = Path().apply {
            moveTo(radius * 0.3f, radius * 1.5f)
            lineTo(radius * 1.7f, radius * 1.5f)
            lineTo(radius, pinHeight)
            close()
        }
        canvas.drawPath(point, fill)
        val inner = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
        canvas.drawCircle(radius, radius, radius * 0.4f, inner)
        // The label, vertically centred on the disc.
        val top = radius - labelHeight / 2
        canvas.drawRoundRect(RectF(pinWidth, top, width, top + labelHeight), labelHeight / 2, labelHeight / 2, fill)
        canvas.drawText(text, pinWidth + padding, top + padding / 2 - metrics.ascent, textPaint)
        return bitmap
    }
}
