package app.rental

/**
 * A result of the upcoming bookings call (`POST /user/rental/upcoming/bookings`): the bookings or an error with fleets.
 */
interface UpcomingBookingsResult
