package rider.taxi.api

/**
 * It does nothing but call mapStore.refresh(), with no extra reload logic.
 */
suspend fun BookingViewModel.reloadState() {
    mapStore.refresh()
}
