/*
 * Runs the source's load with the callback on the given context, returning its value or any thrown
 * Throwable as a Result.
 */
package app.core

import app.route.RouteSource
import app.ui.callbacks.ViewModelCallbackAdapter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

suspend fun fetchRoute(
    context: CoroutineContext,
    callback: ViewModelCallbackAdapter,
    source: RouteSource
): Result<Any?> = withContext(context) {
    runCatching { source.load(callback) }
}
