/*
 * When run as a suspend effect, opens the chat repository in the Open state with a fixed channel
 * config; the scope goes unused.
 */
package app.map

import app.ui.components2.ChannelState
import app.ui.components2.ChatRepository
import app.ui.config.ChannelConfig
import kotlinx.coroutines.CoroutineScope

class ChannelOpenEffect(
    private val chatRepository: ChatRepository,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        chatRepository.open(ChannelState.Open, ChannelConfig(256, null))
    }
}
