/*
 * Fetches the current ride by combining a stored fleet id with per-call optional arguments.
 */
package app.rental

import kotlinx.coroutines.flow.first
import tormevan.rider.data.rent.CurrentRideResponse

/** Calls `GET /user/rental/current/ride`. */
class CurrentRideLambda(
    private val dataSource: RentDataSource,
    private val fetchArgs: () -> Any?
) : suspend () -> CurrentRideResponse {
    override suspend operator fun invoke(): CurrentRideResponse {
        // first() suspends until the preference flow emits, then takes a snapshot of rentalFleetId
        // for this call only.
        val prefs = dataSource.flowProvider.flow().first()
        // A null or non-CurrentRideFetcherArgs result throws here, before any request is made.
        val args = fetchArgs() as CurrentRideFetcherArgs
        return dataSource.api.getCurrentRide(
            fleetId = prefs.rentalFleetId,
            bookingId = args.bookingId,
            includeVehicles = args.includeVehicles
        )
    }
}
