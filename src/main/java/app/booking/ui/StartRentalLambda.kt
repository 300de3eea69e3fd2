/*
 * Suspend function object that asks the config repository to reserve the rental's vehicle under
 * the rental's booking id and returns the result.
 */
package app.booking.ui

import android.location.Location
import tormevan.rider.data.rent.Rental

// Reserves the rental's vehicle, passing the location when it is known
internal class StartRentalLambda(
	private val viewModel: BookingViewModel2,
	private val rental:    Rental,
	private val location:  Location?,
) : suspend () -> Any? {
	override suspend fun invoke(): Any? {
		// A null location sends both coordinates as null.
		val longitude = location?.longitude
		val latitude = location?.latitude
		return viewModel.configRepository.reserveVehicle(
			id        = rental.vehicleId,
			lng       = longitude,
			lat       = latitude,
			bookingId = rental.id,
		)
	}
}
