package app.rental

/**
 * A result of the model details call (`POST /user/rental/model/details`): a success with the booking offer or an error with a message and fleets.
 */
interface AvailableBookingResponse
