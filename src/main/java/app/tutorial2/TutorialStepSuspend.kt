package app.tutorial2

import androidx.compose.foundation.pager.PagerState as d_2

/**
 * Suspends until the pager call on this index returns.
 */
internal suspend fun tutorialStepSuspend(pagerState: d_2, index: Int) {
    pagerState.scrollToPage(index)
}
