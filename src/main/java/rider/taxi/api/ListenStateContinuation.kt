package rider.taxi.api

/**
 * Performs a single refresh rather than setting up a listener.
 */
suspend fun BookingViewModel.listenState() {
    mapStore.refresh()
}
