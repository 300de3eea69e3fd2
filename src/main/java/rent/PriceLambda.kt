package rent

import app.rental.RentDataSource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.first
import tormevan.rider.data.rent.ValidateDateRangeBody

/**
 * Checks a rental's date range with the server (`POST /user/rental/validate/date/range`): the
 * pick-up and return dates, the vehicle and the pick-up and return zones, in the rider's rental
 * fleet. A refused range fails the call.
 */
class PriceLambda(
    private val dataSource: RentDataSource,
    private val startDate: String,
    private val endDate: String,
    private val vehicleId: Int?,
    private val startZoneId: Int?,
    private val endZoneId: Int?,
    // The caller's completion; the fetcher's coroutine brings its own.
    continuation: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val fleetId = dataSource.flowProvider.flow().first().rentalFleetId
        dataSource.api.validateDateRange(ValidateDateRangeBody(startDate, endDate, vehicleId, startZoneId, endZoneId, fleetId))
    }
}
