package app.pricing

import kotlinx.coroutines.CoroutineScope
import l0.G_2
import androidx.compose.foundation.pager.PagerState

internal suspend fun CoroutineScope.initialSync(state: PagerState) {
	// Runs the sync step in mode zero, unlike the secondary step.
	G_2.g(state, 0)
}
