// Stand-in for Zendesk Chat (zendesk.chat): how the chat screen starts.
package zendesk.chat;

import zendesk.configurations.Configuration;

/**
 * Whether the chat screen asks the pre-chat form first and whether it checks that an agent is
 * available; both default to true.
 */
public final class ChatConfiguration implements Configuration {

    private final boolean preChatFormEnabled;
    private final boolean agentAvailabilityEnabled;

    ChatConfiguration(boolean preChatFormEnabled, boolean agentAvailabilityEnabled) {
        this.preChatFormEnabled = preChatFormEnabled;
        this.agentAvailabilityEnabled = agentAvailabilityEnabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean isPreChatFormEnabled() {
        return this.preChatFormEnabled;
    }

    public boolean isAgentAvailabilityEnabled() {
        return this.agentAvailabilityEnabled;
    }

    public static final class Builder {
        private boolean preChatFormEnabled = true;
        private boolean agentAvailabilityEnabled = true;

        public Builder withPreChatFormEnabled(boolean enabled) {
            this.preChatFormEnabled = enabled;
            return this;
        }

        public Builder withAgentAvailabilityEnabled(boolean enabled) {
            this.agentAvailabilityEnabled = enabled;
            return this;
        }

        public ChatConfiguration build() {
            return new ChatConfiguration(this.preChatFormEnabled, this.agentAvailabilityEnabled);
        }
    }
}
