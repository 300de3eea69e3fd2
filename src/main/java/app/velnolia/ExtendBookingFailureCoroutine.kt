package app.velnolia

import kotlin.coroutines.Continuation

/**
 * A failed booking extension: the sending ends, the dates stay as chosen, and the failure goes to
 * the request's error handler, as the date change's ErrorResetCoroutine leaves it to.
 */
class ExtendBookingFailureCoroutine(
    private val viewModel: VelnoLiaViewModel,
    // The caller's completion; the launched coroutine brings its own.
    continuation: Continuation<*>?,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        viewModel.setLoading(false)
        viewModel.dispatchers.errorHandler.handleError(error)
    }
}
