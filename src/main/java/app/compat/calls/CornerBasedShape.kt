@file:JvmName("CornerBasedShape")

package app.compat.calls

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize

// Forwarders to androidx.compose.foundation.shape.CornerBasedShape.

/**
 * copy(topStart, topEnd, bottomEnd, bottomStart) in its `$default` form: a masked corner (bits 0
 * to 3, in that order) keeps the shape's own.
 */
fun copy(
    shape: CornerBasedShape,
    topStart: CornerSize?,
    topEnd: CornerSize?,
    bottomEnd: CornerSize?,
    bottomStart: CornerSize?,
    mask: Int,
): CornerBasedShape = shape.copy(
    topStart = if (mask and 1 != 0 || topStart == null) shape.topStart else topStart,
    topEnd = if (mask and 2 != 0 || topEnd == null) shape.topEnd else topEnd,
    bottomEnd = if (mask and 4 != 0 || bottomEnd == null) shape.bottomEnd else bottomEnd,
    bottomStart = if (mask and 8 != 0 || bottomStart == null) shape.bottomStart else bottomStart,
)
