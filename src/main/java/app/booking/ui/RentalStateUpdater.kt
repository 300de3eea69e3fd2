package app.booking.ui

import tormevan.rider.data.rent.CurrentRideResponse

// Synchronizes the UI state based on the latest backend response.
class RentalStateUpdater(private val viewModel: BookingViewModel2) {

    /**
     * Applies one backend response to the view model's state flows; each call overwrites most
     * fields, so the latest response wins.
     */
    suspend operator fun invoke(response: CurrentRideResponse) {
        val isMultiBooking = response.multipleBookingsEnabled
        val rental = response.rental
        val isRentalPresent = rental != null

        // With multiple bookings, zone pending and selection are set only once, while pendingZone
        // is still null; later responses leave them as they are.
        if (isMultiBooking) {
            if (viewModel.pendingZone.value == null) {
                viewModel.pendingZone.value = !isRentalPresent
                viewModel.selectedZone.value = rental?.id
            }
        } else {
            // Without multiple bookings, zone pending is always cleared and the selection follows
            // the current rental id, which is null when no rental exists.
            viewModel.pendingZone.value = false
            viewModel.selectedZone.value = rental?.id
        }

        // Navigate to the vehicle while none is selected yet.
        if (isRentalPresent && viewModel.currentVehicle.value == null) {
            // Runs before currentVehicle is assigned below, so it fires on the first response that
            // carries a rental.
            viewModel.navigateToVehicle(response.vehicle)
        }

        viewModel.pendingRequest.value = rental
        viewModel.isLoading.value = isMultiBooking
        if (rental != null) viewModel.currentVehicle.value = response.vehicle
        viewModel.returnZoneIds.value = response.addons
        viewModel.zoneList.value = response.vehicles
        // Clear the error when a rental is already running.
        if (rental != null) viewModel.rentalError.value = null
        viewModel.vehicleList.value = response.vehicleModels
        viewModel.errorMessage.value = response.selectedPaymentMethod

        // Reset the UI state once the ride is finished.
        if (rental?.status == "ENDED") {
            // Runs last, after every field above has been written from this response.
            viewModel.resetState()
        }
    }
}
