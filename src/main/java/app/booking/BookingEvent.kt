package app.booking

/** A navigation event of the rental booking screens: a chosen booking or a way to the bookings list. */
interface BookingEvent
