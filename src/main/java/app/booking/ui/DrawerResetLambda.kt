/*
 * A suspending block that animates the given scroll state back to offset zero and ignores the
 * scope it receives.
 */
package app.booking.ui

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

class DrawerResetLambda(private val drawerState: ScrollState, completion: kotlin.coroutines.Continuation<Unit>?): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { drawerState.animateScrollTo(0) }
}
