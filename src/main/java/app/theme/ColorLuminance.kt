package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/** Whether [color] is light, so that dark content stays readable on it. */
fun isLight(color: Color): Boolean = color.luminance() > 0.5f
