// Stand-in for Zendesk Chat (zendesk.chat): the chat engine that the messaging screen runs.
package zendesk.chat;

import app.messaging.AbstractChatConnection;
import app.messaging.ActionOptionClickedEvent;
import app.messaging.ChatEvent;
import app.messaging.ConversationOngoingCallback;
import app.messaging.DialogItemClickedEvent;
import app.messaging.Marker;

import java.util.UUID;

/**
 * Connects the messaging screen to Chat: starting connects the chat, and what the visitor picks or
 * types on the screen goes into Chat's log as a message.
 */
public final class ChatEngine extends AbstractChatConnection {

    private ChatEngine() {
    }

    public static ChatEngine engine() {
        return new ChatEngine();
    }

    @Override
    public String getId() {
        return "chat";
    }

    @Override
    public void onEvent(ChatEvent event) {
        String text = null;
        if (event instanceof ActionOptionClickedEvent) {
            text = ((ActionOptionClickedEvent) event).option.label;
        } else if (event instanceof DialogItemClickedEvent) {
            text = ((DialogItemClickedEvent) event).label;
        }
        if (text == null) {
            return;
        }
        long time = event.getTimestamp() != null ? event.getTimestamp().getTime() : System.currentTimeMillis();
        Chat.INSTANCE.providers().chatProvider().add(new ChatLog.Message(UUID.randomUUID().toString(), time, text));
    }

    @Override
    public void start(Marker marker) {
        Chat.INSTANCE.providers().connectionProvider().connect();
    }

    @Override
    public void stop() {
        Chat.INSTANCE.providers().connectionProvider().disconnect();
    }

    @Override
    public void isConversationOngoing(ConversationOngoingCallback callback) {
    }
}
