package app.booking.ui

import android.location.Location
import tormevan.rider.data.rent.Rental

// Requests the vehicle status for the rental at the given location and returns it
internal class RecordRentalLocationLambda(
	private val viewModel: BookingViewModel2,
	private val rental:    Rental,
	private val location:  Location?,
	private val vehicleCode: String?
) : suspend () -> Any? {
	override suspend fun invoke(): Any? {
		// No station is passed, so only the vehicle, rental and optional location identify the
		// request.
		return viewModel.configRepository.fetchVehicleStatus(
			vehicleId   = rental.vehicleId,
			scanCode    = null,
			lng         = location?.longitude,
			lat         = location?.latitude,
			pmId        = vehicleCode,
			bookingId   = rental.id,
		)
	}
}
