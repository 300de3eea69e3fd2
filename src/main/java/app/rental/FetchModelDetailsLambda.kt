package app.rental

import tormevan.rider.data.rent.AvailableBookingBody
import tormevan.rider.data.rent.AvailableBookingResponseSuccess

/**
 * Calls `POST /user/rental/model/details`. The body is built via
 * [bodyFunction] at call time.
 */
internal class FetchModelDetailsLambda(
    private val dataSource: RentDataSource,
    private val bodyFunction: suspend () -> AvailableBookingBody
) : suspend () -> AvailableBookingResponseSuccess {
    /**
     * The body is built again on each invoke. This lets repeated calls pick up the current state
     * instead of a value captured at construction.
     */
    override suspend fun invoke(): AvailableBookingResponseSuccess =
        dataSource.api.getAvailableBooking(bodyFunction())
}
