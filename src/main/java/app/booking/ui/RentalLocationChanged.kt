package app.booking.ui

/**
 * The rider's location is to be sent for the rental in progress.
 */
data object RentalLocationChanged : MapActions
