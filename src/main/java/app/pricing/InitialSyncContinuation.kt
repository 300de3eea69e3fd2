package app.pricing

import kotlinx.coroutines.CoroutineScope

import androidx.compose.foundation.pager.PagerState

internal suspend fun CoroutineScope.initialSync(state: PagerState) {
	// Runs the sync step in mode zero, unlike the secondary step.
	state.animateScrollToPage(0)
}

/** [initialSync] of [state], as a launched block. */
class InitialSyncContinuation(
	private val state: PagerState,
	// The caller's completion; the launched coroutine brings its own.
	continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) = scope.initialSync(state)
}
