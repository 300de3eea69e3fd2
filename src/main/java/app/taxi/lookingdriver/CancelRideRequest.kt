package app.taxi.lookingdriver

/**
 * Asks to cancel the ride that is waiting for a driver.
 */
data object CancelRideRequest
