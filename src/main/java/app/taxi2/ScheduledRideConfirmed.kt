package app.taxi2

/**
 * The request screen's event for a ride booked for later: the server accepted the scheduled ride,
 * so no driver search starts and the screen closes.
 */
object ScheduledRideConfirmed
