package app.booking.ui

/**
 * The rider asked for the wallet or the payment methods from the rental sheet.
 */
data object RentalWalletRequested : MapActions
