/*
 * Waits an optional delay, then applies action to the view model's config through update. As a
 * suspend block it ignores the scope it is given.
 */
package app.ui.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class DelayedActionJob constructor(
    private val delayMillis: Long?,
    private val scopedViewModel: ScopedViewModel,
    private val action: (Any?) -> Any?,
    // The caller's completion; the launched coroutine brings its own.
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // A null delayMillis applies the update at once.
        delayMillis?.let { delay(it) }
        scopedViewModel.config.update(action)
    }
}
