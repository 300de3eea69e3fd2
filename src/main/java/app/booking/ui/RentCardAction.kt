package app.booking.ui

import tormevan.rider.data.rent.RentalVehicle

/**
 * What the rental card asks of the rental map's view model: cancel the booking, pause or resume the
 * vehicle, navigate to or report the vehicle, or open the calendar for the pickup or return date
 * (or, for a booked rental, for an extension up to its latest return date); its status button
 * books, starts or ends the rental (RentalBookingStarted, RentalPaymentRequested,
 * RentalLocationChanged).
 */
sealed interface RentCardAction : MapActions {
    data class CancelBooking(val bookingId: Int?, val vehicleState: Int) : RentCardAction

    data object ToggleLock : RentCardAction

    data class Navigate(val vehicle: RentalVehicle?) : RentCardAction

    data class Report(val vehicle: RentalVehicle?) : RentCardAction

    data class OpenCalendar(
        val dates: RentalDates,
        val vehicleId: Int,
        val startZoneId: Int?,
        val endZoneId: Int?,
        val isReturnDate: Boolean,
    ) : RentCardAction

    data class OpenCalendarRange(
        val dates: RentalDates,
        val bookingId: Int?,
        val rentalMaxExtensionDate: String,
    ) : RentCardAction
}
