package bravevan

/**
 * Asks the cancel screen to load the ride status again.
 */
data object ToRefresh
