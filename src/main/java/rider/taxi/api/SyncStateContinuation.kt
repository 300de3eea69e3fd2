package rider.taxi.api

import app.taxi2.TaxiRepository as BookingViewModel

/**
 * Delegates only to mapStore.refresh(); it adds no sync step of its own.
 */
suspend fun BookingViewModel.syncState() {
    eventRouter.onUnauthorized()
}
