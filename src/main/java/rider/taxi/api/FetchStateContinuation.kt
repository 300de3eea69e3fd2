package rider.taxi.api

/**
 * Performs no request of its own; all work is delegated to mapStore.refresh().
 */
suspend fun BookingViewModel.fetchState() {
    mapStore.refresh()
}
