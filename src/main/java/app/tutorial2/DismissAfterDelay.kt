package app.tutorial2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits, then starts loading the tutorial again
internal suspend fun TutorialViewModel.dismissAfterDelay(scope: CoroutineScope): Boolean {
    // Fixed five-second pause before retrying, so a failing load repeats every five seconds and
    // never stops on its own.
    delay(5000L)
    showPopupAndDismiss(scope)
    return true
}
