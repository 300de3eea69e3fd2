// Stand-in for Zendesk Chat (zendesk.chat): the providers that Chat hands out.
package zendesk.chat;

/**
 * The chat's providers; each is created once and shared.
 */
public final class Providers {

    private final ConnectionProvider connectionProvider = new ConnectionProvider();
    private final ChatProvider chatProvider = new ChatProvider();

    public ConnectionProvider connectionProvider() {
        return this.connectionProvider;
    }

    public ChatProvider chatProvider() {
        return this.chatProvider;
    }
}
