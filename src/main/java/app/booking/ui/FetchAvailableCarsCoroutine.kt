/*
 * Expands the rent sheet by animating its anchored state to the expanded value with decay,
 * starting from the sheet's last recorded velocity so an ongoing fling carries into the motion.
 */
@file:Suppress("OPT_IN_USAGE_ERROR")
package app.booking.ui

import androidx.compose.material3.SheetValue
import tormevan.core.ui.components.RentSheetState
import androidx.compose.foundation.gestures.animateToWithDecay

class FetchAvailableCarsCoroutine(val repository: RentSheetState, completion: kotlin.coroutines.Continuation<Unit>?): suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // repository.anchoredState is used as the sheet state here.
        val sheetState = repository.anchoredState
        sheetState.animateToWithDecay(SheetValue.Expanded, sheetState.lastVelocity)
    }
}
