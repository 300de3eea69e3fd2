package app.booking.ui

import c0.E0_2
import kotlinx.coroutines.CoroutineScope

// Moves the scroll state back to position 0
internal class RefreshLambda(private val dataSource: E0_2): suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// Called on every refresh, even when already at position 0.
		dataSource.f(0)
	}
}
