/*
 * Passes each selection state to onSelectionState, cancelling any unfinished previous call.
 */
package app.startup2

import kotlinx.coroutines.flow.collectLatest

suspend fun PaymentSheetLayoutViewModel.initialLoad() {
    selectionState.flow.collectLatest { state ->
        onSelectionState(state)
    }
}
