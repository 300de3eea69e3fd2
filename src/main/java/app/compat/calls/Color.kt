@file:JvmName("Color")

package app.compat.calls

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.compositeOver as libraryCompositeOver
import androidx.compose.ui.graphics.isSpecified as libraryIsSpecified
import androidx.compose.ui.graphics.isUnspecified as libraryIsUnspecified
import androidx.compose.ui.graphics.lerp as libraryLerp
import androidx.compose.ui.graphics.luminance as libraryLuminance
import androidx.compose.ui.graphics.toArgb as libraryToArgb

// Forwarders to androidx.compose.ui.graphics.Color, its companion and ColorKt, with colors as
// their packed Long value.

/** Boxes a packed color (Color.box-impl): the Color object that generic code holds. */
fun box(value: Long): Color? = Color(value.toULong())

/** The packed value of a boxed color. */
@JvmName("getValue")
fun getValue(color: Color?): Long = color!!.value.toLong()

fun copy(color: Long, alpha: Float): Long = Color(color).copy(alpha = alpha).value.toLong()

/** Color.copy(alpha) for Kotlin callers that hold the Color itself. */
fun copy(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

/** The `$default` form: a masked component keeps the color's own. */
fun copy(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int): Long {
    val c = Color(color)
    return c.copy(
        alpha = if (mask and 1 != 0) c.alpha else alpha,
        red = if (mask and 2 != 0) c.red else red,
        green = if (mask and 4 != 0) c.green else green,
        blue = if (mask and 8 != 0) c.blue else blue,
    ).value.toLong()
}

fun getAlpha(color: Long): Float = Color(color).alpha

fun getRed(color: Long): Float = Color(color).red

fun getGreen(color: Long): Float = Color(color).green

fun getBlue(color: Long): Float = Color(color).blue

fun equals(color: Long, other: Long): Boolean = color == other

fun getBlack(): Long = Color.Black.value.toLong()

fun getDarkGray(): Long = Color.DarkGray.value.toLong()

fun getGray(): Long = Color.Gray.value.toLong()

fun getLightGray(): Long = Color.LightGray.value.toLong()

fun getWhite(): Long = Color.White.value.toLong()

fun getRed(): Long = Color.Red.value.toLong()

fun getGreen(): Long = Color.Green.value.toLong()

fun getBlue(): Long = Color.Blue.value.toLong()

fun getYellow(): Long = Color.Yellow.value.toLong()

fun getTransparent(): Long = Color.Transparent.value.toLong()

fun getUnspecified(): Long = Color.Unspecified.value.toLong()

/** ColorKt.Color(red, green, blue, alpha, colorSpace) in its `$default` form: alpha 1, sRGB. */
fun Color(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpace?, mask: Int): Long =
    Color(
        red, green, blue,
        if (mask and 8 != 0) 1f else alpha,
        if (mask and 16 != 0 || colorSpace == null) ColorSpaces.Srgb else colorSpace,
    ).value.toLong()

fun compositeOver(color: Long, background: Long): Long =
    Color(color).libraryCompositeOver(Color(background)).value.toLong()

fun toArgb(color: Long): Int = Color(color).libraryToArgb()

fun lerp(start: Long, stop: Long, fraction: Float): Long =
    libraryLerp(Color(start), Color(stop), fraction).value.toLong()

fun luminance(color: Long): Float = Color(color).libraryLuminance()

fun isSpecified(color: Long): Boolean = Color(color).libraryIsSpecified

fun isUnspecified(color: Long): Boolean = Color(color).libraryIsUnspecified

fun toString(color: Long): String = Color(color.toULong()).toString()

fun hashCode(color: Long): Int = Color(color.toULong()).hashCode()
