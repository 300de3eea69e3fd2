package app.rentselect

/**
 * The rental location sheet's request to close itself (rentSelectLocationRoute); the navigation
 * graph pops the sheet when it receives it.
 */
object CloseSelectLocation
