/*
 * Jumps the pager to page index without animation, suspending until done.
 */
package app.tutorial2

import androidx.compose.foundation.pager.PagerState

internal suspend fun tutorialStepSuspend(pagerState: PagerState, index: Int) {
    pagerState.scrollToPage(index)
}
