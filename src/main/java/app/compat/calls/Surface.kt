/*
 * Adapts Material 3's Surface for callers that hold colors as packed Long values and elevations as
 * Float dp. Each value is turned back into Color or Dp before the call is forwarded with the
 * shape, border and content unchanged.
 */
@file:JvmName("Surface")

package app.compat.calls

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.Surface as LibrarySurface

// Forwarders to androidx.compose.material3.SurfaceKt, with colors as Long and Dp as Float.

/** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content). */
@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Long = MaterialTheme.colorScheme.surface.value.toLong(),
    contentColor: Long = contentColorFor(Color(color.toULong())).value.toLong(),
    tonalElevation: Float = 0f,
    shadowElevation: Float = 0f,
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
) {
    // Each Long is read as a ULong, so a negative Long keeps its top bits as part of the color.
    // The contentColor default is taken from the color actually passed, through contentColorFor.
    LibrarySurface(
        modifier = modifier,
        shape = shape,
        color = Color(color.toULong()),
        contentColor = Color(contentColor.toULong()),
        tonalElevation = Dp(tonalElevation),
        shadowElevation = Dp(shadowElevation),
        border = border,
        content = content,
    )
}
