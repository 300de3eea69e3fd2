/*
 * Sends a booking extension request with a body fixed at construction.
 */
package app.rental

import tormevan.rider.data.rent.ExtendBookingBody
import tormevan.rider.data.rent.ExtendBookingResponse

/** Calls `POST /user/rental/extend`. */
class ExtendBookingLambda(
    private val dataSource: RentDataSource,
    private val extendBody: ExtendBookingBody
) : suspend () -> ExtendBookingResponse {
    /**
     * Each invocation resends the same extendBody.
     */
    override suspend operator fun invoke(): ExtendBookingResponse =
        dataSource.api.extendBooking(extendBody)
}
