@file:JvmName("Brush")

package app.compat.calls

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

// Forwarders to androidx.compose.ui.graphics.Brush's companion.

/** Brush.verticalGradient(colors): the colors spread evenly from the top to the bottom. */
fun verticalGradient(colors: List<Color>): Brush = Brush.verticalGradient(colors)
