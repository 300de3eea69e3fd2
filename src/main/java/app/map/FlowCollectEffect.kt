/*
 * Suspends while collecting the view model's events flow, handing each emission to a StateUpdater
 * built from the caller's scope, the shared state and the chat repository, until the flow ends or
 * is cancelled.
 */
package app.map

import androidx.compose.runtime.MutableState
import app.checkout.StateUpdater
import app.ui.components2.ChatRepository
import kotlinx.coroutines.CoroutineScope

class FlowCollectEffect(
    private val eventsHelper: MapViewModel,
    private val state: MutableState<Any?>,
    private val chatRepository: ChatRepository,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        eventsHelper.eventsFlow.collect(StateUpdater(scope, state, chatRepository))
    }
}
