@file:JvmName("TextSelectionColors")

package app.compat.calls

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.ui.graphics.Color

// Forwarders to androidx.compose.foundation.text.selection.TextSelectionColors.

/** TextSelectionColors(handleColor, backgroundColor), the colors as their packed values. */
fun TextSelectionColors(handleColor: Long, backgroundColor: Long): TextSelectionColors =
    TextSelectionColors(Color(handleColor.toULong()), Color(backgroundColor.toULong()))
