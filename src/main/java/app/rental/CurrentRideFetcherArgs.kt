package app.rental

/**
 * Optional query parameters for `GET /user/rental/current/ride`.
 */
internal data class CurrentRideFetcherArgs(
    val bookingId: Int?,
    val includeVehicles: Boolean?
)
