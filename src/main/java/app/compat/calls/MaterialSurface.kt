/*
 * Draws material's Surface for callers that pass colors as packed Longs and elevation as a Float
 * of dp, rebuilding the Color and Dp values before forwarding.
 */
@file:JvmName("MaterialSurface")

package app.compat.calls

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.material.Surface as MaterialSurface

// Forwarders to the SurfaceKt of androidx.compose.material, with colors as Long and Dp as Float.

/** material's Surface(modifier, shape, color, contentColor, border, elevation, content). */
@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Long = MaterialTheme.colors.surface.value.toLong(),
    contentColor: Long = contentColorFor(Color(color.toULong())).value.toLong(),
    border: BorderStroke? = null,
    elevation: Float = 0f,
    content: @Composable () -> Unit,
) {
    // The contentColor default is computed from the converted color argument, so a custom surface
    // color gets its matching content color from the theme unless the caller also passes one; an
    // elevation of 4f becomes 4.dp.
    MaterialSurface(
        modifier = modifier,
        shape = shape,
        color = Color(color.toULong()),
        contentColor = Color(contentColor.toULong()),
        border = border,
        elevation = Dp(elevation),
        content = content,
    )
}
