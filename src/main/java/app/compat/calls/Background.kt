@file:JvmName("Background")

package app.compat.calls

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.background as libraryBackground

// Forwarders to androidx.compose.foundation.BackgroundKt.

/** Modifier.background(color, shape): fills the shape behind the content with the color. */
fun background(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.libraryBackground(color, shape)

/** Modifier.background(brush): paints the brush behind the content, on a plain Modifier. */
fun background(brush: Brush): Modifier = Modifier.libraryBackground(brush)
