package rider.taxi.api

import app.taxi2.TaxiRepository as BookingViewModel

/**
 * Delegates only to mapStore.refresh(); it adds no sync step of its own.
 */
suspend fun BookingViewModel.syncState() {
    eventRouter.onUnauthorized()
}

/**
 * What a taxi screen's fetcher runs when the server rejects the session: [syncState] on
 * [repository].
 */
class SyncStateContinuation(
    private val repository: BookingViewModel
) : suspend () -> Unit {
    override suspend fun invoke() = repository.syncState()
}
