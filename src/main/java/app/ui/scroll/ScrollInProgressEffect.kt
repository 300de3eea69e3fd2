package app.ui.scroll

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalFocusManager

/**
 * Reacts to the scrolling of a screen's content: when a scroll starts, the focused field (and
 * with it the keyboard) is released, so the content moves freely under the user's finger.
 */
@Composable
fun ScrollInProgressEffect(isScrollInProgress: Boolean) {
    val focusManager = LocalFocusManager.current
    LaunchedEffect(isScrollInProgress) {
        if (isScrollInProgress) {
            focusManager.clearFocus()
        }
    }
}
