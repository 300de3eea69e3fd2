package app.navigation

import androidx.lifecycle.LifecycleOwner
import app.startup3.OpenAppCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The block that NavigationLifecycleObserver launches when the process is created: it makes the
 * open-app server call once, with the device data of the observer's startup remote. A failed call
 * goes to the remote's error router, which ends a rejected session or opens the error dialogs.
 */
class SuggestionCallback(
    private val owner: LifecycleOwner,
    private val observer: NavigationLifecycleObserver,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val remote = observer.queue
        try {
            OpenAppCoroutine(remote).invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            remote.flowSyncer.handleNetworkError(e)
        }
    }
}
