/*
 * Suspend function object that animates the given scroll state back to position 0; the scope
 * argument is unused.
 */
package app.booking.ui

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

// Moves the scroll state back to position 0
internal class RefreshLambda(private val dataSource: ScrollState, completion: kotlin.coroutines.Continuation<Unit>?): suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		dataSource.animateScrollTo(0)
	}
}
