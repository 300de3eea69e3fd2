package app.velnolia

import kotlin.coroutines.Continuation

/** A failed booking extension: the sending ends, and the dates stay as chosen. */
class ExtendBookingFailureCoroutine(
    private val viewModel: VelnoLiaViewModel,
    // The caller's completion; the launched coroutine brings its own.
    continuation: Continuation<*>?,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        viewModel.setLoading(false)
    }
}
