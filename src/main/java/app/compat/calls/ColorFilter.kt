@file:JvmName("ColorFilter")

package app.compat.calls

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

// Forwarders to androidx.compose.ui.graphics.ColorFilter.Companion, with the color as Long and
// the blend mode as its Int value.

fun tint(color: Long, blendMode: Int): ColorFilter =
    ColorFilter.tint(Color(color.toULong()), blendModeOf(blendMode))

/** The `$default` form: a masked blend mode is SrcIn. */
fun tint(color: Long, blendMode: Int, mask: Int): ColorFilter =
    ColorFilter.tint(Color(color.toULong()), if (mask and 2 != 0) BlendMode.SrcIn else blendModeOf(blendMode))

private fun blendModeOf(value: Int): BlendMode = BLEND_MODES.getOrElse(value) { BlendMode.SrcIn }

// The blend modes in the order of their Int values (Clear = 0 ... Luminosity = 28).
private val BLEND_MODES = listOf(
    BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver,
    BlendMode.SrcIn, BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop,
    BlendMode.DstAtop, BlendMode.Xor, BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen,
    BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten, BlendMode.ColorDodge,
    BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
    BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation, BlendMode.Color,
    BlendMode.Luminosity,
)

/** The platform filter that tint(color, blendMode) draws with (the API 29 BlendModeColorFilter). */
fun nativeTint(color: Long, blendMode: Int): android.graphics.ColorFilter =
    tint(color, blendMode).asAndroidColorFilter()

/**
 * BlendModeColorFilter(color, blendMode, nativeColorFilter): the compose filter of the color and
 * mode; it builds the same platform filter as the one handed over.
 */
fun blendModeColorFilter(color: Long, blendMode: Int, nativeColorFilter: android.graphics.ColorFilter): ColorFilter =
    BlendModeColorFilter(Color(color.toULong()), blendModeOf(blendMode))
