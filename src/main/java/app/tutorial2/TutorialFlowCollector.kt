/*
 * Calls onPageChanged with each distinct current page, suspending until the collecting coroutine
 * is cancelled.
 */
package app.tutorial2

import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.pager.PagerState

internal suspend fun collectTutorialFlow(pagerState: PagerState, onPageChanged: (Int) -> Unit) {
    snapshotFlow { pagerState.currentPage }.collect { onPageChanged(it) }
}
