// Stand-in for Zendesk Chat (zendesk.chat): settings of the chat providers.
package zendesk.chat;

/**
 * The visitor info that the chat sends with each conversation; null when none was set.
 */
public final class ChatProvidersConfiguration {

    private final VisitorInfo visitorInfo;

    ChatProvidersConfiguration(VisitorInfo visitorInfo) {
        this.visitorInfo = visitorInfo;
    }

    public static Builder builder() {
        return new Builder();
    }

    public VisitorInfo getVisitorInfo() {
        return this.visitorInfo;
    }

    public static final class Builder {
        private VisitorInfo visitorInfo;

        public Builder withVisitorInfo(VisitorInfo visitorInfo) {
            this.visitorInfo = visitorInfo;
            return this;
        }

        public ChatProvidersConfiguration build() {
            return new ChatProvidersConfiguration(this.visitorInfo);
        }
    }
}
