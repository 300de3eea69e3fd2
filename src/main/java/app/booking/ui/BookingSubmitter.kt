/*
 * Runs one available-booking request with the currently selected package and returns the first
 * value its flow emits.
 */
package app.booking.ui

import kotlinx.coroutines.flow.first

suspend fun BookingViewModel2.submitBooking(
    pickupId: Int,
    returnId: Int,
    dates: RentalDates,
    seatsNeeded: Int
): Any? {
    val selectedPackageId = this.getSelectedPackageId()
    val fetcher = rentalRepository.makeAvailableBookingFlow {
        buildBookingBody(pickupId, returnId, dates, seatsNeeded, selectedPackageId)
    }
    return fetcher.flow.first()
}
