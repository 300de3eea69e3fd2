package app.pricing

import kotlinx.coroutines.CoroutineScope
import l0.G_2
import l0.d_2

internal suspend fun CoroutineScope.initialSync(state: d_2) {
	// Runs the sync step in mode zero, unlike the secondary step.
	G_2.g(state, 0)
}
