@file:JvmName("Ripple")

package app.compat.calls

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.ripple as libraryRipple

// Forwarders to androidx.compose.material3.RippleKt.

/**
 * ripple(bounded, radius, color) in its `$default` form for the compiled callers, whose argument
 * list gives the radius, the mask and bounded, and leaves out the color (always its default,
 * unspecified): mask bit 0 leaves bounded at true, bit 1 the radius at Dp.Unspecified.
 */
fun ripple(radius: Float, mask: Int, bounded: Boolean): IndicationNodeFactory =
    libraryRipple(
        bounded = if (mask and 1 != 0) true else bounded,
        radius = if (mask and 2 != 0) Dp.Unspecified else Dp(radius),
    )
