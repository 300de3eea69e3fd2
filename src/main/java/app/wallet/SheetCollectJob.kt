/*
 * A suspend function object: invoking it settles the sheet's anchored state with zero velocity, so
 * the state picks its resting anchor without any fling.
 */
package app.wallet

import androidx.compose.foundation.ExperimentalFoundationApi
import kotlinx.coroutines.CoroutineScope
import tormevan.core.ui.components.RentSheetState

@OptIn(ExperimentalFoundationApi::class)
class SheetCollectJob(private val state: RentSheetState, completion: kotlin.coroutines.Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		state.anchoredState.settle(0f)
	}
}
