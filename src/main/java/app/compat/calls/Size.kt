@file:JvmName("Size")

package app.compat.calls

import androidx.compose.foundation.layout.defaultMinSize as libraryDefaultMinSize
import androidx.compose.foundation.layout.height as libraryHeight
import androidx.compose.foundation.layout.heightIn as libraryHeightIn
import androidx.compose.foundation.layout.requiredSize as libraryRequiredSize
import androidx.compose.foundation.layout.size as librarySize
import androidx.compose.foundation.layout.sizeIn as librarySizeIn
import androidx.compose.foundation.layout.width as libraryWidth
import androidx.compose.foundation.layout.widthIn as libraryWidthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// Forwarders to androidx.compose.foundation.layout.SizeKt, with Dp values as Float. The `$default`
// forms take the mask last; a masked bound is Dp.Unspecified, as in the library.

fun width(modifier: Modifier, width: Float): Modifier = modifier.libraryWidth(Dp(width))

fun height(modifier: Modifier, height: Float): Modifier = modifier.libraryHeight(Dp(height))

fun size(modifier: Modifier, size: Float): Modifier = modifier.librarySize(Dp(size))

fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.librarySize(Dp(width), Dp(height))

fun requiredSize(modifier: Modifier, size: Float): Modifier = modifier.libraryRequiredSize(Dp(size))

fun widthIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
    modifier.libraryWidthIn(
        min = if (mask and 1 != 0) Dp.Unspecified else Dp(min),
        max = if (mask and 2 != 0) Dp.Unspecified else Dp(max),
    )

fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
    modifier.libraryHeightIn(
        min = if (mask and 1 != 0) Dp.Unspecified else Dp(min),
        max = if (mask and 2 != 0) Dp.Unspecified else Dp(max),
    )

fun sizeIn(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, mask: Int): Modifier =
    modifier.librarySizeIn(
        minWidth = if (mask and 1 != 0) Dp.Unspecified else Dp(minWidth),
        minHeight = if (mask and 2 != 0) Dp.Unspecified else Dp(minHeight),
        maxWidth = if (mask and 4 != 0) Dp.Unspecified else Dp(maxWidth),
        maxHeight = if (mask and 8 != 0) Dp.Unspecified else Dp(maxHeight),
    )

fun defaultMinSize(modifier: Modifier, minWidth: Float, minHeight: Float, mask: Int): Modifier =
    modifier.libraryDefaultMinSize(
        minWidth = if (mask and 1 != 0) Dp.Unspecified else Dp(minWidth),
        minHeight = if (mask and 2 != 0) Dp.Unspecified else Dp(minHeight),
    )
