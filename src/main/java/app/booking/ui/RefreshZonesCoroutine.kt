package app.booking.ui

import app.ui.components2.ZoneRepository

class RefreshZonesCoroutine(val repository: ZoneRepository) {
    /**
     * This refreshes the zone list from the repository.
     */
    suspend fun invokeSuspend() {
        repository.refresh()
    }
}
