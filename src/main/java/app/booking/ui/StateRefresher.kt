package app.booking.ui

import app.ui.components2.ZoneRepository

internal class StateRefresher(private val service: ZoneRepository) {
    suspend fun refresh() {
        // This refreshes the zone repository and does nothing else.
        service.refresh()
    }
}
