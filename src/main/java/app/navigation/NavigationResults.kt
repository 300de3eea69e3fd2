@file:JvmName("NavigationKt")

package app.navigation

import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import navigation.NavigationResultType

/**
 * Hands every result that NavigationController.setResult writes under [type]'s key into [handle]
 * (a back stack entry's SavedStateHandle) to [onResult], in order, while [scope] is active.
 *
 * The handle's LiveData for the key is observed rather than its StateFlow: LiveData passes on
 * every write, a value equal to the last one included (a StateFlow drops it), and a result
 * written before collection starts is passed on once the LiveData is made. A null is no result
 * (a screen clears a key by writing null, as taxi.map.ChooseOnMapResultRoute does) and is not
 * handed on.
 * When [onResult] answers true the result is used up: unless a newer result is already waiting,
 * the key is removed from the handle, so a later collector doesn't see it again, and the next
 * write is observed on a fresh LiveData.
 * When it answers false the result stays in the handle for whoever collects the key next.
 * Of several collectors of one key (HomeRouteCollector has two), the first that uses a result up
 * is the only one that gets it.
 */
fun <T> collectResult(
    handle: SavedStateHandle,
    type: NavigationResultType,
    scope: CoroutineScope,
    onResult: suspend (T) -> Boolean
): Job = scope.launch(Dispatchers.Main.immediate) {
    val key = type.key
    val updates = Channel<Any?>(Channel.UNLIMITED)
    var queued = 0
    val observer = Observer<Any?> { queued++; updates.trySend(it) }
    var liveData = handle.getLiveData<Any?>(key)
    liveData.observeForever(observer)
    try {
        for (value in updates) {
            queued--
            // A result that another collector of the key has used up meanwhile is not handed on.
            if (value == null || !handle.contains(key)) continue
            @Suppress("UNCHECKED_CAST")
            val used = onResult(value as T)
            if (used && queued == 0) {
                liveData.removeObserver(observer)
                handle.remove<Any?>(key)
                liveData = handle.getLiveData(key)
                liveData.observeForever(observer)
            }
        }
    } finally {
        liveData.removeObserver(observer)
    }
}

/** The same collection as [collectResult], under the name that some screens call. */
fun <T> observeResult(
    handle: SavedStateHandle,
    type: NavigationResultType,
    scope: CoroutineScope,
    onResult: suspend (T) -> Boolean
): Job = collectResult(handle, type, scope, onResult)
