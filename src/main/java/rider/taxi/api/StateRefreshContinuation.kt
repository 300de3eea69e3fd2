package rider.taxi.api

/**
 * It makes only one call, to mapStore.refresh().
 */
suspend fun BookingViewModel.refreshState() {
    mapStore.refresh()
}
