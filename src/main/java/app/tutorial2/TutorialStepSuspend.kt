package app.tutorial2

import l0.G_2
import l0.d_2

/**
 * Suspends until the pager call on this index returns.
 */
internal suspend fun tutorialStepSuspend(pagerState: d_2, index: Int) {
    G_2.s(pagerState, index)
}
