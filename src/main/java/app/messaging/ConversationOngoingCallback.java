/*
 * Empty callback type passed to ChatConnection.isConversationOngoing. It declares no methods.
 */
package app.messaging;

public interface ConversationOngoingCallback {
}
