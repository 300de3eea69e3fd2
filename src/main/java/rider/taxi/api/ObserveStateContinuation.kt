package rider.taxi.api

/**
 * Performs a single refresh; no subscription is registered.
 */
suspend fun BookingViewModel.observeState() {
    mapStore.refresh()
}
