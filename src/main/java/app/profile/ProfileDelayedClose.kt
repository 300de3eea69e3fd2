package app.profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

internal class ProfileDelayedClose(
    private val viewModel: ProfileViewModel,
    private val scope: CoroutineScope,
) : suspend (Throwable) -> Boolean {
    // The caller's completion; the launched coroutine brings its own.
    constructor(viewModel: ProfileViewModel, scope: CoroutineScope, continuation: Continuation<*>?) : this(viewModel, scope)

    // Waits five seconds, then observes again in the given scope.
    override suspend fun invoke(error: Throwable): Boolean {
        // Waits five seconds before observing again, then always reports true.
        delay(5000L)
        viewModel.startObserving(scope)
        return true
    }
}
