@file:JvmName("Border")

package app.compat.calls

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

// Forwarders to androidx.compose.foundation's BorderStroke, whose Dp width Java can't pass.

/** BorderStroke(width.dp, brush). */
fun borderStroke(width: Float, brush: Brush): BorderStroke = BorderStroke(width.dp, brush)
