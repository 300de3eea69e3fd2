package app.navigation

import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block that NavigationLifecycleObserver launches when the process is created: each time the
 * process is started, the observer's mandatory update check runs (a signed-in rider's open-app
 * call, the update dialog when its answer requires an update).
 */
class SuggestionCallback(
    private val owner: LifecycleOwner,
    private val observer: NavigationLifecycleObserver,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        observer.repeatOnStartedCoroutine(owner)
    }
}
