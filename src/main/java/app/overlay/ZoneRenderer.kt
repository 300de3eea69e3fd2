/*
 * Each badge becomes a pill-shaped bitmap drawn with one shared white text paint and is added as a
 * marker centred on its coordinates. The list of markers is what lets clear remove them before the
 * next render.
 */
package app.overlay

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Draws the zones' badges on a map as markers: the badge's text in white on a dark rounded label,
 * centred on the badge's coordinates. Each render replaces the badges drawn before.
 */
class ZoneRenderer {
    /**
     * Holds the markers of the last render, each tagged with its ZoneLabel.
     */
    val markers = ArrayList<Marker>()

    /** Draws [badges] on [map]; a [textSize] of 0 or less takes 14sp. */
    fun render(map: GoogleMap, context: Context, badges: List<ZoneLabel>, textSize: Float) {
        clear()
        val density = context.resources.displayMetrics.density
        val scaledDensity = context.resources.displayMetrics.scaledDensity
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            // The size is in sp: 14 on a scaledDensity of 2 gives 28 px.
            this.textSize = (if (textSize > 0f) textSize else 14f) * scaledDensity
        }
        for (badge in badges) {
            val icon = labelBitmap(badge.text, paint, density)
            val marker = map.addMarker(
                MarkerOptions()
                    .position(badge.coordinates.toLatLng())
                    .icon(BitmapDescriptorFactory.fromBitmap(icon))
                    .anchor(0.5f, 0.5f)
                    .zIndex(14f)
            )
            // A null marker is skipped, so the list only holds markers that were added.
            if (marker != null) {
                marker.tag = badge
                markers.add(marker)
            }
        }
    }

    /** Removes every badge drawn. */
    fun clear() {
        for (marker in markers) {
            marker.remove()
        }
        markers.clear()
    }

    private fun labelBitmap(text: String, paint: Paint, density: Float): Bitmap {
        val padding = 8f * density
        // With a density of 2 the padding is 16 px. Text 100 px wide then gives a width of 132 and
        // a height of the font's line span plus 16.
        val width = paint.measureText(text) + padding * 2
        val metrics = paint.fontMetrics
        val height = metrics.descent - metrics.ascent + padding
        // Sizes are cut to whole pixels and kept at least 1, because createBitmap refuses a zero
        // size.
        val bitmap = Bitmap.createBitmap(width.toInt().coerceAtLeast(1), height.toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val background = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#CC212121") }
        canvas.drawRoundRect(RectF(0f, 0f, width, height), height / 2, height / 2, background)
        // Ascent is negative, so the baseline lands one ascent below half the padding.
        canvas.drawText(text, padding, padding / 2 - metrics.ascent, paint)
        return bitmap
    }
}
