package app.booking.ui

import tormevan.core.ui.components.RentSheetState

class RefreshZonesCoroutine(val repository: RentSheetState, completion: kotlin.coroutines.Continuation<Unit>?): suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * This moves the sheet down to its peek height.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        repository.partialExpand()
    }
}
