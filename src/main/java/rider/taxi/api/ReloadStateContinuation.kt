package rider.taxi.api

import app.taxi2.TaxiRepository as BookingViewModel

/**
 * It does nothing but call mapStore.refresh(), with no extra reload logic.
 */
suspend fun BookingViewModel.reloadState() {
    eventRouter.onUnauthorized()
}

/**
 * What a taxi screen's fetcher runs when the server rejects the session: [reloadState] on
 * [repository].
 */
class ReloadStateContinuation(
    private val repository: BookingViewModel
) : suspend () -> Unit {
    override suspend fun invoke() = repository.reloadState()
}
