package rider.taxi.api

/**
 * Delegates only to mapStore.refresh(); it adds no sync step of its own.
 */
suspend fun BookingViewModel.syncState() {
    mapStore.refresh()
}
