@file:JvmName("Color")

package app.compat.calls

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver as libraryCompositeOver
import androidx.compose.ui.graphics.luminance as libraryLuminance
import androidx.compose.ui.graphics.toArgb as libraryToArgb

// Forwarders to androidx.compose.ui.graphics.Color, its companion and ColorKt, with colors as
// their packed Long value.

/** Boxes a packed color (Color.box-impl): the Color object that generic code holds. */
fun box(value: Long): Color? = Color(value.toULong())

/** The packed value of a boxed color. */
@JvmName("getValue")
fun getValue(color: Color?): Long = color!!.value.toLong()

fun copy(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** Color.copy(alpha) for Kotlin callers that hold the Color itself. */
fun copy(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

/** The `$default` form: a masked component keeps the color's own. */
fun copy(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int): Long {
    val c = Color(color.toULong())
    return c.copy(
        alpha = if (mask and 1 != 0) c.alpha else alpha,
        red = if (mask and 2 != 0) c.red else red,
        green = if (mask and 4 != 0) c.green else green,
        blue = if (mask and 8 != 0) c.blue else blue,
    ).value.toLong()
}

fun equals(color: Long, other: Long): Boolean = color == other

fun getBlack(): Long = Color.Black.value.toLong()

fun getWhite(): Long = Color.White.value.toLong()

fun getTransparent(): Long = Color.Transparent.value.toLong()

fun getUnspecified(): Long = Color.Unspecified.value.toLong()

fun compositeOver(color: Long, background: Long): Long =
    Color(color.toULong()).libraryCompositeOver(Color(background.toULong())).value.toLong()

fun toArgb(color: Long): Int = Color(color.toULong()).libraryToArgb()

fun luminance(color: Long): Float = Color(color.toULong()).libraryLuminance()

fun toString(color: Long): String = Color(color.toULong()).toString()
