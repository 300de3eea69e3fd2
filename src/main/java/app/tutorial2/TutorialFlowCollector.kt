package app.tutorial2

import androidx.compose.runtime.snapshotFlow
import l0.d_2

/**
 * Forwards each distinct current page; snapshotFlow skips repeats of the same value, and
 * collection runs until the caller's coroutine is cancelled.
 */
internal suspend fun collectTutorialFlow(pagerState: d_2, onPageChanged: (Int) -> Unit) {
    snapshotFlow { pagerState.currentPage }.collect { onPageChanged(it) }
}
