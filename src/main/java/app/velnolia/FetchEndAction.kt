package app.velnolia

import app.fetch.CachedFetcher
import kotlin.coroutines.Continuation

/**
 * The calendar fetch's final step: the busy state ends, whether the fetch stored a calendar or
 * failed.
 */
class FetchEndAction(
    private val viewModel: VelnoLiaViewModel,
    private val fetcher: CachedFetcher<*>,
    // The caller's completion; the fetcher's coroutine brings its own.
    continuation: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.setLoading(false)
    }
}
