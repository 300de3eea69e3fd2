@file:JvmName("Brush")

package app.compat.calls

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

// Forwarders to androidx.compose.ui.graphics.Brush's companion.

/** Brush.verticalGradient(colors): the colors spread evenly from the top to the bottom. */
fun verticalGradient(colors: List<Color>): Brush = Brush.verticalGradient(colors)

/** SolidColor(color): a brush of the one color, given as the Color's packed value. */
fun solidColor(color: Long): Brush = SolidColor(Color(color.toULong()))
