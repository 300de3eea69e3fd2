/*
 * Reacts to the upcoming bookings result held in a Compose State: an error without rental fleets
 * invalidates the view model's bookings fetcher, and an error with fleets stores them and then
 * reports Updated; any other result, null included, does nothing.
 */
package app.booking

import androidx.compose.runtime.State
import app.rental.UpcomingBookingsResult
import tormevan.rider.data.rent.UpcomingBookingsResponseError

class UpcomingBookingsErrorHandler(
    private val viewModel: BookingsViewModel,
    private val onResult: (BookingsStatus) -> Unit,
    private val bookingsSource: State<UpcomingBookingsResult?>
) {
    suspend fun handle() {
        val bookings = bookingsSource.value
        if (bookings is UpcomingBookingsResponseError) {
            val fleets = bookings.rentalFleets
            if (fleets == null) {
                viewModel.bookingsState.invalidate()
            } else {
                viewModel.bookingRepository.updateDocuments(fleets)
                onResult(BookingsStatus.Updated)
            }
        }
    }
}
