// Stand-in for Zendesk Chat (zendesk.chat): one snapshot of the chat.
package zendesk.chat;

import java.util.Collections;
import java.util.List;

/**
 * The chat log at one moment, oldest entry first.
 */
public final class ChatState {

    private final List<ChatLog> chatLogs;

    public ChatState(List<ChatLog> chatLogs) {
        this.chatLogs = Collections.unmodifiableList(chatLogs);
    }

    public List<ChatLog> getChatLogs() {
        return this.chatLogs;
    }
}
