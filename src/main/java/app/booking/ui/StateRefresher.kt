package app.booking.ui

import tormevan.core.ui.components.RentSheetState

internal class StateRefresher(private val service: RentSheetState) {
    suspend fun refresh() {
        // This moves the sheet down to its peek height and does nothing else.
        service.partialExpand()
    }
}
