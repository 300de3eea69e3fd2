package app.booking.ui

/**
 * The rental card's book button: the rider books the selected vehicle for the chosen hours.
 */
data object RentalBookingStarted : RentCardAction
