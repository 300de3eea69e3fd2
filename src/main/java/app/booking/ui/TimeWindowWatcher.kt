package app.booking.ui

import kotlinx.coroutines.delay

/**
 * The rental screen's main job: keeps the default booking time window current. It is checked at
 * once and then every minute; validateTimeWindow moves it on once its start has passed.
 */
class TimeWindowWatcher(private val viewModel: BookingViewModel2) {
    suspend fun watch() {
        while (true) {
            viewModel.validateTimeWindow()
            delay(60_000L)
        }
    }
}
