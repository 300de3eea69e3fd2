package app.rental

/**
 * A result of the cancellation call (`POST /user/rental/cancel`).
 */
interface CancelBookingResponse
