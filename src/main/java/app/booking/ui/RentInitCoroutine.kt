/*
 * Asks the booking view model to send the current location.
 */
package app.booking.ui

class RentInitCoroutine(val viewModel: BookingViewModel2) {
    suspend fun invokeSuspend() {
        viewModel.sendCurrentLocation()
    }
}
