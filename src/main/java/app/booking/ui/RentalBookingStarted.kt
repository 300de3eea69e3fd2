package app.booking.ui

/**
 * The rider confirmed the booking of the selected vehicle for the chosen hours.
 */
data object RentalBookingStarted : MapActions
