package app.velnolia

import kotlin.coroutines.Continuation
import tormevan.rider.data.rent.ExtendBookingBody
import tormevan.rider.data.rent.ExtendBookingResponse

/**
 * The booking extension call (`POST /user/rental/extend`): the dialog's booking gets the new
 * return date [returnDate], an ISO local date-time.
 */
class ExtendBookingWithDateCoroutine(
    private val viewModel: VelnoLiaViewModel,
    private val returnDate: String,
    // The caller's completion; the launched coroutine brings its own.
    continuation: Continuation<*>?,
) : suspend () -> ExtendBookingResponse {
    override suspend fun invoke(): ExtendBookingResponse =
        viewModel.calendarRepository.api.extendBooking(ExtendBookingBody(viewModel.args.bookingId!!, returnDate))
}
