package app.booking

/** Back to the upcoming bookings list. */
data object NavigateUpcoming : BookingEvent
