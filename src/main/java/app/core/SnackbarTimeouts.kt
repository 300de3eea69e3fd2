package app.core

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.ui.platform.AccessibilityManager
import kotlinx.coroutines.delay

/**
 * Waits as long as [data] asks to stay on screen, then dismisses it. The time of its duration
 * (short 4 s, long 10 s, indefinite never) is lengthened as the accessibility settings recommend
 * for a message with text, an icon and, when it has an action, a control. Null data waits for
 * nothing.
 */
suspend fun dismissAfterTimeout(data: SnackbarData?, accessibilityManager: AccessibilityManager?) {
    if (data == null) {
        return
    }
    val visuals = data.visuals
    val original = when (visuals.duration) {
        SnackbarDuration.Short -> 4000L
        SnackbarDuration.Long -> 10000L
        SnackbarDuration.Indefinite -> Long.MAX_VALUE
    }
    val timeout = if (accessibilityManager == null) {
        original
    } else {
        accessibilityManager.calculateRecommendedTimeoutMillis(
            original,
            containsIcons = true,
            containsText = true,
            containsControls = visuals.actionLabel != null
        )
    }
    delay(timeout)
    data.dismiss()
}
