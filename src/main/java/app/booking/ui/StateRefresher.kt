package app.booking.ui

import tormevan.core.ui.components.RentSheetState

internal class StateRefresher(private val service: RentSheetState, completion: kotlin.coroutines.Continuation<Unit>?): suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // This moves the sheet down to its peek height and does nothing else.
        service.partialExpand()
    }
}
