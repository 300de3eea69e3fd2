@file:JvmName("Shadow")

package app.compat.calls

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow as libraryShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

// Forwarders to androidx.compose.ui.draw.ShadowKt, with Dp as Float and colors as Long.

/**
 * Modifier.shadow(elevation, shape, clip, ambientColor, spotColor) in its `$default` form for the
 * compiled callers, whose argument list leaves out clip; the mask counts the library's
 * parameters: shape 1, clip 2, ambientColor 3, spotColor 4. A masked shape is RectangleShape, a
 * masked clip is elevation > 0 (an unmasked one false), masked colors are DefaultShadowColor.
 */
fun shadow(modifier: Modifier, elevation: Float, shape: Shape?, ambientColor: Long, spotColor: Long, mask: Int): Modifier =
    modifier.libraryShadow(
        elevation = Dp(elevation),
        shape = if (mask and (1 shl 1) != 0 || shape == null) RectangleShape else shape,
        clip = if (mask and (1 shl 2) != 0) elevation > 0f else false,
        ambientColor = if (mask and (1 shl 3) != 0) DefaultShadowColor else Color(ambientColor.toULong()),
        spotColor = if (mask and (1 shl 4) != 0) DefaultShadowColor else Color(spotColor.toULong()),
    )
