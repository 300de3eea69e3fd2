package app.booking.ui

/**
 * The rental vehicle is to be paused or resumed.
 */
data object RentalVehicleChanged : MapActions
