/*
 * Applies an available-booking response to the view model. A success is stored and, when it
 * carries a package id, that id becomes the selected package. An error refreshes the zone
 * documents when the response includes fleets, then shows an error dialog.
 */
package app.booking.ui

import androidx.compose.runtime.snapshots.Snapshot
import app.rental.AvailableBookingResponse
import app.ui.util.ErrorDialogs as ErrorDialog
import tormevan.rider.data.rent.AvailableBookingResponseError
import tormevan.rider.data.rent.AvailableBookingResponseSuccess

suspend fun BookingViewModel2.handleBookingResponse(response: AvailableBookingResponse) {
    when (response) {
        is AvailableBookingResponseSuccess -> {
            bookingResponse.value = response
            response.pricingPackageId?.let { packageId ->
                val selectedPackageId = packageId.toInt()
                // The selection change is applied inside a mutable snapshot, so observers see it
                // committed as a single change.
                Snapshot.withMutableSnapshot {
                    setSelectedPackageId(selectedPackageId)
                }
            }
        }

        is AvailableBookingResponseError -> {
            response.rentalFleets?.let { zoneRepository.updateDocuments(it) }
            ErrorDialog.showError(
                navController = navigator,
                title = response.messageTitle,
                message = response.message
            )
        }
    }
}
