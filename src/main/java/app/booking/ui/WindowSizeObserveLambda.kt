/*
 * A suspending block that drives the rent sheet's anchored state to Expanded with a decay
 * animation that starts from the last recorded drag velocity; the file-level suppression allows
 * the opt-in animateToWithDecay call.
 */
@file:Suppress("OPT_IN_USAGE_ERROR")
package app.booking.ui

import androidx.compose.material3.SheetValue
import tormevan.core.ui.components.RentSheetState
import androidx.compose.foundation.gestures.animateToWithDecay
import kotlinx.coroutines.CoroutineScope

class WindowSizeObserveLambda(private val windowInfo: RentSheetState, completion: kotlin.coroutines.Continuation<Unit>?): suspend (CoroutineScope) -> Unit {
    // Expands the sheet, continuing with the last drag velocity
    override suspend fun invoke(scope: CoroutineScope) {
        val anchoredState = windowInfo.anchoredState
        anchoredState.animateToWithDecay(SheetValue.Expanded, anchoredState.lastVelocity)
    }
}
