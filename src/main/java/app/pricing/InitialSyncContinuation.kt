package app.pricing

import kotlinx.coroutines.CoroutineScope

import androidx.compose.foundation.pager.PagerState

internal suspend fun CoroutineScope.initialSync(state: PagerState) {
	// Runs the sync step in mode zero, unlike the secondary step.
	state.animateScrollToPage(0)
}
