/*
 * Suspend function object that builds a booking request from its constructor values plus view
 * model state, calls the rental repository's bookVehicle, and returns only the first value that
 * flow emits.
 */
package app.booking.ui

import kotlinx.coroutines.flow.first
import tormevan.rider.data.rent.AvailableBookingResponseSuccess

// Books the vehicle and returns the first response of the booking flow
internal class BookVehicleLambda(
	private val viewModel: BookingViewModel2,
	private val vehicleId: Int,
	private val stationId: Int,
	private val bookingParams: RentalDates,
	private val bookingSuccess:     AvailableBookingResponseSuccess,
	private val durationMinutes: Int,
) : suspend () -> Any? {

	override suspend fun invoke(): Any? {

		val prefs = viewModel.preferencesRepository.appPreferences.first()
		// Zone ids come from warningState and the payment method id from errorMessage, which is
		// null when unset; a duration of zero or less is sent as null.
		return viewModel.rentalRepository.bookVehicle(
			vehicleId      = vehicleId,
			stationId      = stationId,
			startDate      = bookingParams.startDate,
			endDate        = bookingParams.endDate,
			vehicleModelId = bookingSuccess.rentVehicleModel.id,
			zoneIds        = viewModel.warningState.value.toList(),
			paymentMethod  = viewModel.errorMessage.value?.paymentMethodId,
			durationMinutes= durationMinutes.takeIf { it > 0 },
			fleetId        = prefs.rentalFleetId,
			idempotencyKey = viewModel.returnZoneState.value,
		).first()
	}
}
