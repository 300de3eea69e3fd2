@file:JvmName("ProgressIndicator")

package app.compat.calls

import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.CircularProgressIndicator as LibraryCircularProgressIndicator

// Forwarders to androidx.compose.material3.ProgressIndicatorKt, with colors as Long and Dp as
// Float. The stroke cap is not among the compiled callers' arguments and keeps its default.

@Composable
fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Long = ProgressIndicatorDefaults.circularColor.value.toLong(),
    strokeWidth: Float = ProgressIndicatorDefaults.CircularStrokeWidth.value,
    trackColor: Long = ProgressIndicatorDefaults.circularIndeterminateTrackColor.value.toLong(),
) {
    LibraryCircularProgressIndicator(
        modifier = modifier,
        color = Color(color.toULong()),
        strokeWidth = Dp(strokeWidth),
        trackColor = Color(trackColor.toULong()),
    )
}
