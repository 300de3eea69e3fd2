package app.booking

/** A new booking is being started from the upcoming bookings list: the home screen waits for it. */
data object StartLoading : BookingEvent
