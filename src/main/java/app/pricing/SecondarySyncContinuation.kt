package app.pricing

import kotlinx.coroutines.CoroutineScope

import androidx.compose.foundation.pager.PagerState

internal suspend fun CoroutineScope.secondarySync(state: PagerState) {
	// Runs the sync step in mode one, unlike the initial step.
	state.animateScrollToPage(1)
}

/** [secondarySync] of [state], as a launched block. */
class SecondarySyncContinuation(
	private val state: PagerState,
	// The caller's completion; the launched coroutine brings its own.
	continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) = scope.secondarySync(state)
}
