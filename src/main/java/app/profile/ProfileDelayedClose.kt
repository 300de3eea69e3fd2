package app.profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class CreditsError(
    private val viewModel: ProfileViewModel,
    private val scope: CoroutineScope,
) : suspend (Throwable) -> Boolean {
    // Waits five seconds, then observes again in the given scope.
    override suspend fun invoke(error: Throwable): Boolean {
        // Waits five seconds before observing again, then always reports true.
        delay(5000L)
        viewModel.startObserving(scope)
        return true
    }
}
