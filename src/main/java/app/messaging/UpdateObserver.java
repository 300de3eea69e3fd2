/*
 * Callback that receives each ConversationUpdate broadcast by
 * AbstractChatConnection.notifyObservers.
 */
package app.messaging;

public interface UpdateObserver {
	void update(ConversationUpdate update);
}
