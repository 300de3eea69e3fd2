package app.taxi

/**
 * Asks the taxi screen to load the ride status again.
 */
data object RefreshSignal
