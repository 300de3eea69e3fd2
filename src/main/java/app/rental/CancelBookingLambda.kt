/*
 * Sends a cancellation request using a body that is fixed when the instance is constructed.
 */
package app.rental

import tormevan.rider.data.rent.CancelBookingBody
import tormevan.rider.data.rent.CancelBookingResponseSuccess

/** Calls `POST /user/rental/cancel`. */
class CancelBookingLambda(
    private val dataSource: RentDataSource,
    private val cancelBody: CancelBookingBody
) : suspend () -> CancelBookingResponseSuccess {
    /**
     * Repeated invocations resend the same cancelBody.
     */
    override suspend operator fun invoke(): CancelBookingResponseSuccess =
        dataSource.api.cancelBooking(cancelBody)
}
