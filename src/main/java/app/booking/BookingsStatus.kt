package app.booking

/**
 * What the upcoming bookings screen is told after a refused bookings call: [Updated] when the
 * rider's rental fleets have been stored from the refusal.
 */
enum class BookingsStatus {
    Updated,
}
