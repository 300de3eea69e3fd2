package app.closestavailability

/**
 * The closest-availability sheet's request to close itself (rentalClosestAvailabilityRoute); the
 * navigation graph pops the sheet when it receives it.
 */
object CloseClosestAvailability
