package app.taxi

/**
 * Opens the where-to-go placeholder screen.
 */
data object OpenWhereToGoDummy
