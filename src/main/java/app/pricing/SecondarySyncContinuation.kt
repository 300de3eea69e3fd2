package app.pricing

import kotlinx.coroutines.CoroutineScope

import androidx.compose.foundation.pager.PagerState

internal suspend fun CoroutineScope.secondarySync(state: PagerState) {
	// Runs the sync step in mode one, unlike the initial step.
	state.animateScrollToPage(1)
}
