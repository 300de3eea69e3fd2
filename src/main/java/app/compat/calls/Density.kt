/*
 * Converts Dp values, passed as Float, to and from pixels with the scale of the given Density.
 */
@file:JvmName("Density")

package app.compat.calls

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// Forwarders to androidx.compose.ui.unit.Density, with Dp values as Float.

fun roundToPx(density: Density, dp: Float): Int = with(density) { Dp(dp).roundToPx() }

/**
 * Unlike roundToPx, the pixel count keeps its fraction.
 */
fun toPx(density: Density, dp: Float): Float = with(density) { Dp(dp).toPx() }

/**
 * Answers the Dp's Float value, in dp.
 */
fun toDp(density: Density, px: Int): Float = with(density) { px.toDp().value }
