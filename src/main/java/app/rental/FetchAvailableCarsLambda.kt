/*
 * Searches for available models with filters captured at construction. Each invocation packs them
 * into a new AvailableCarsBody.
 */
package app.rental

import tormevan.rider.data.rent.AvailableCarsBody
import tormevan.rider.data.rent.AvailableCarsResponseSuccess

/** Calls `POST /user/rental/available/models`. */
class FetchAvailableCarsLambda(
    private val dataSource: RentDataSource,
    private val fleetId: Int?,
    private val maxSeats: Int?,
    private val pickupZone: String,
    private val startDate: String,
    private val passengers: Int
) : suspend () -> AvailableCarsResponseSuccess {
    /**
     * fleetId and maxSeats may be null and are forwarded unchanged. Arguments are positional, so
     * their order must match AvailableCarsBody.
     */
    override suspend operator fun invoke(): AvailableCarsResponseSuccess =
        dataSource.api.getAvailableCars(
            AvailableCarsBody(fleetId, maxSeats, pickupZone, startDate, passengers)
        )
}
