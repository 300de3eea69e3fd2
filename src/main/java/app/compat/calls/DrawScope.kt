@file:JvmName("DrawScope")

package app.compat.calls

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

// Forwarders to androidx.compose.ui.graphics.drawscope.DrawScope in the $default form that the
// compiled callers use: colors, offsets and sizes as their packed Long values, and the defaults mask
// last (bit i set: the library's default for its i-th parameter). The parameters the callers never
// pass (style, colorFilter, blendMode) keep the library's defaults.

/**
 * drawRect(color, topLeft, size, alpha): bit 1 draws from the origin, bit 2 fills the rest of the
 * drawing area from topLeft, bit 3 draws fully opaque.
 */
fun drawRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, mask: Int) {
    val origin = if (mask and 2 != 0) Offset.Zero else offsetOf(topLeft)
    scope.drawRect(
        color = Color(color.toULong()),
        topLeft = origin,
        size = if (mask and 4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y) else sizeOf(size),
        alpha = if (mask and 8 != 0) 1.0f else alpha,
    )
}

/**
 * drawCircle(color, radius, center, style): bit 1 takes half the shorter side as the radius, bit 2
 * centres the circle in the drawing area, bit 4 fills it.
 */
fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) {
    scope.drawCircle(
        color = Color(color.toULong()),
        radius = if (mask and 2 != 0) scope.size.minDimension / 2.0f else radius,
        center = if (mask and 4 != 0) scope.center else offsetOf(center),
        style = if (mask and 16 != 0) Fill else style!!,
    )
}

// An Offset packs x in the high 32 bits and y in the low 32 bits, as Floats; a Size packs its width
// and height the same way.
private fun offsetOf(packed: Long): Offset =
    Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt()))

private fun sizeOf(packed: Long): Size =
    Size(Float.fromBits((packed ushr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt()))
