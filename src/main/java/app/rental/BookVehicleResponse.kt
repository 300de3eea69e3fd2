package app.rental

/**
 * A result of the booking call (`POST /user/rental/book/vehicle`): the rental and vehicle, or an error.
 */
interface BookVehicleResponse
