package app.support

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import zendesk.chat.Chat

class ChatConnectionKeeper(private val connectionScope: CoroutineScope) {
    // Reconnects the chat once a minute while the scope is active.
    suspend fun run() {
        // Connects right away, then once a minute, until connectionScope is cancelled.
        while (connectionScope.isActive) {
            Chat.INSTANCE.providers().connectionProvider().connect()
            delay(60_000)
        }
    }
}
