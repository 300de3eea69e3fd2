package app.velnolia

import kotlin.coroutines.Continuation

/**
 * The start step of the calendar fetch, of a booking date change and of a booking extension: the
 * dialog shows that it is busy.
 */
class FetchStartAction(
    private val viewModel: VelnoLiaViewModel,
    // The caller's completion; the launched coroutine brings its own.
    continuation: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.setLoading(true)
    }
}
