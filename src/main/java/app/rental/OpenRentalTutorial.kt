package app.rental

/**
 * Opens the tutorial for rentals.
 */
data object OpenRentalTutorial
