package rider.taxi.api

/**
 * Identical to the other state helpers: it only calls mapStore.refresh().
 */
suspend fun BookingViewModel.pollState() {
    mapStore.refresh()
}
