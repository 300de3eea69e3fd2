// Stand-in for Zendesk Chat (zendesk.chat): the chat log and its observers.
package zendesk.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the chat log of this device. Each new entry makes a new ChatState that goes to every
 * observer whose scope is still open; a new observer gets the current state at once.
 */
public final class ChatProvider {

    private final List<Registration> observers = new ArrayList<>();
    private ChatState state = new ChatState(new ArrayList<>());

    public synchronized void observeChatState(ObservationScope scope, Observer<ChatState> observer) {
        this.observers.add(new Registration(scope, observer));
        observer.update(this.state);
    }

    public synchronized ChatState getChatState() {
        return this.state;
    }

    /**
     * Adds an entry to the log and tells the observers.
     */
    public void add(ChatLog chatLog) {
        List<ChatLog> logs;
        synchronized (this) {
            logs = new ArrayList<>(this.state.getChatLogs());
            logs.add(chatLog);
        }
        publish(new ChatState(logs));
    }

    void clear() {
        publish(new ChatState(new ArrayList<>()));
    }

    private void publish(ChatState newState) {
        List<Registration> targets;
        synchronized (this) {
            this.state = newState;
            this.observers.removeIf(registration -> registration.scope.isCancelled());
            targets = new ArrayList<>(this.observers);
        }
        for (Registration registration : targets) {
            registration.observer.update(newState);
        }
    }

    private static final class Registration {
        final ObservationScope scope;
        final Observer<ChatState> observer;

        Registration(ObservationScope scope, Observer<ChatState> observer) {
            this.scope = scope;
            this.observer = observer;
        }
    }
}
