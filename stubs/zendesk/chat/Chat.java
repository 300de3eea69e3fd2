// Stand-in for Zendesk Chat (zendesk.chat), which the registry does not serve: the members the app
// calls, written from its callers. It keeps the chat in memory on this device.
package zendesk.chat;

import android.content.Context;

/**
 * Entry point of the chat: initialised once with the account key, then reached through its
 * providers. The visitor's details are replaced whole by setChatProvidersConfiguration.
 */
public final class Chat {

    public static final Chat INSTANCE = new Chat();

    private final Providers providers = new Providers();
    private Context context;
    private String accountKey;
    private ChatProvidersConfiguration configuration = ChatProvidersConfiguration.builder().build();

    private Chat() {
    }

    public void init(Context context, String accountKey) {
        this.context = context.getApplicationContext();
        this.accountKey = accountKey;
    }

    public Providers providers() {
        return this.providers;
    }

    public void setChatProvidersConfiguration(ChatProvidersConfiguration configuration) {
        this.configuration = configuration;
    }

    public ChatProvidersConfiguration getChatProvidersConfiguration() {
        return this.configuration;
    }

    /**
     * Forgets the visitor: the visitor info is emptied, the connection closed and the chat log
     * cleared.
     */
    public void resetIdentity() {
        this.configuration = ChatProvidersConfiguration.builder().build();
        this.providers.connectionProvider().disconnect();
        this.providers.chatProvider().clear();
    }
}
