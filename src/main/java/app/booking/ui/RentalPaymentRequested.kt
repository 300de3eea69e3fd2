package app.booking.ui

/**
 * The rental card's start button on a booked rental: the rental starts, paid with the selected
 * payment method.
 */
data object RentalPaymentRequested : RentCardAction
