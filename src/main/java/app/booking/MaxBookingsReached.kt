package app.booking

/** The rider already holds as many bookings as the server allows. */
data object MaxBookingsReached : BookingEvent
