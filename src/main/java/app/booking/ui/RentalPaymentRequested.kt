package app.booking.ui

/**
 * The rental is to be paid with the selected payment method.
 */
data object RentalPaymentRequested : MapActions
