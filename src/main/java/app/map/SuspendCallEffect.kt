package app.map

import app.ui.components2.ChatRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Effect body that closes the chat channel.
 */
class SuspendCallEffect(
    private val chatRepository: ChatRepository,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the repository finishes closing.
        chatRepository.close()
    }
}
