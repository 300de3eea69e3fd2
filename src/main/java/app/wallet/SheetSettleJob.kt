/*
 * Invoking this function object settles the sheet's anchored state at velocity 0f, so the drag
 * state chooses its resting anchor without fling momentum.
 */
package app.wallet

import androidx.compose.foundation.ExperimentalFoundationApi
import kotlinx.coroutines.CoroutineScope
import tormevan.core.ui.components.RentSheetState

@OptIn(ExperimentalFoundationApi::class)
class SheetSettleJob(private val state: RentSheetState, completion: kotlin.coroutines.Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		state.anchoredState.settle(0f)
	}
}
