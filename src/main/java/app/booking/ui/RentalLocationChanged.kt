package app.booking.ui

/**
 * The rental card's end button during the rental: the car is returned.
 */
data object RentalLocationChanged : RentCardAction
