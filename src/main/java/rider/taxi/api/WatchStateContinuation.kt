package rider.taxi.api

/**
 * Refreshes once and returns; it does not keep observing.
 */
suspend fun BookingViewModel.watchState() {
    mapStore.refresh()
}
