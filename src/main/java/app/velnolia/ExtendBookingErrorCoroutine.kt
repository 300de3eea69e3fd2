package app.velnolia

import java.time.format.DateTimeFormatter
import kotlin.coroutines.Continuation
import tormevan.rider.data.rent.ExtendBookingResponse

/**
 * The answer of a booking extension: the sending ends and the chosen dates go to the screen, as
 * after a date change.
 */
class ExtendBookingErrorCoroutine(
    private val viewModel: VelnoLiaViewModel,
    // The caller's completion; the launched coroutine brings its own.
    continuation: Continuation<*>?,
) : suspend (ExtendBookingResponse) -> Unit {
    override suspend fun invoke(response: ExtendBookingResponse) {
        viewModel.setLoading(false)
        val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
        sendDate(viewModel, formatter.format(viewModel.startDate.value), formatter.format(viewModel.endDate.value))
    }
}
