package app.booking.ui

import tormevan.core.ui.components.RentSheetState

class RefreshZonesCoroutine(val repository: RentSheetState) {
    /**
     * This moves the sheet down to its peek height.
     */
    suspend fun invokeSuspend() {
        repository.partialExpand()
    }
}
