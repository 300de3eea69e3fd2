package app.booking.ui

/**
 * The banner that the rental map's top bar shows over the map (app.booking.ui.PaymentScreen hands
 * it to MarkerMap); a click on it passes it to the screen's dialog action.
 */
class RentalDialog
