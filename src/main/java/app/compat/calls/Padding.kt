@file:JvmName("Padding")

package app.compat.calls

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding as libraryPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// Forwarders to androidx.compose.foundation.layout.PaddingKt, with Dp values as Float.

fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.libraryPadding(start = Dp(start), top = Dp(top), end = Dp(end), bottom = Dp(bottom))

/** The `$default` form: each masked bit leaves its side at 0.dp. */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
    padding(
        modifier,
        if (mask and 1 != 0) 0f else start,
        if (mask and 2 != 0) 0f else top,
        if (mask and 4 != 0) 0f else end,
        if (mask and 8 != 0) 0f else bottom,
    )

fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.libraryPadding(horizontal = Dp(horizontal), vertical = Dp(vertical))

/** The `$default` form: each masked bit leaves its direction at 0.dp. */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
    padding(modifier, if (mask and 1 != 0) 0f else horizontal, if (mask and 2 != 0) 0f else vertical)

fun padding(modifier: Modifier, all: Float): Modifier = modifier.libraryPadding(Dp(all))

fun PaddingValues(all: Float): PaddingValues = PaddingValues(Dp(all))

fun PaddingValues(horizontal: Float, vertical: Float): PaddingValues =
    PaddingValues(horizontal = Dp(horizontal), vertical = Dp(vertical))

/** The `$default` form: each masked bit leaves its direction at 0.dp. */
fun PaddingValues(horizontal: Float, vertical: Float, mask: Int): PaddingValues =
    PaddingValues(if (mask and 1 != 0) 0f else horizontal, if (mask and 2 != 0) 0f else vertical)

fun PaddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start = Dp(start), top = Dp(top), end = Dp(end), bottom = Dp(bottom))

/** The `$default` form: each masked bit leaves its side at 0.dp. */
fun PaddingValues(start: Float, top: Float, end: Float, bottom: Float, mask: Int): PaddingValues =
    PaddingValues(
        if (mask and 1 != 0) 0f else start,
        if (mask and 2 != 0) 0f else top,
        if (mask and 4 != 0) 0f else end,
        if (mask and 8 != 0) 0f else bottom,
    )
