/*
 * Runs one queued fetch for CachedFetcher: waits for the deadline, then requests and stores or
 * handles the error, calling onStart and onFinish around it.
 */
package app.fetch

import android.os.SystemClock

class DelayedFetch(val fetcher: CachedFetcher<Any?>) : suspend (Long) -> Unit {
    override suspend operator fun invoke(deadline: Long) {
        // A deadline of 65000 ms at 5000 ms waits 60000 ms.
        val delay = deadline - SystemClock.elapsedRealtime()
        if (delay > 0) kotlinx.coroutines.delay(delay)
        fetcher.onStart?.invoke()
        val raw = try {
            fetcher.request.invoke()
        } catch (error: Throwable) {
            fetcher.handleError(error)
            fetcher.onFinish?.invoke()
            return
        }
        fetcher.transformAndStore(raw)
        fetcher.onFinish?.invoke()
    }
}
