package app.velnolia

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends only when the buffered channel is full.
 */
suspend fun sendDate(viewModel: VelnoLiaViewModel, startDate: String, endDate: String) =
    viewModel.dateSelectedChannel.send(DateSelected(startDate, endDate))

/** [sendDate] of [startDate] and [endDate], as a launched block. */
class DateSelectedSender(
    private val viewModel: VelnoLiaViewModel,
    private val startDate: String,
    private val endDate: String,
    // The caller's completion; the launched coroutine brings its own.
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sendDate(viewModel, startDate, endDate)
}
