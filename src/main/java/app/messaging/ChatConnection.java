/*
 * Declares a chat connection: an id, event input, start with a Marker, stop, an
 * ongoing-conversation query answered through a callback, and observer registration.
 */
package app.messaging;

public interface ChatConnection {

	String getId();

	void onEvent(ChatEvent arg0);

	void start(Marker arg0);

	void stop();

	void isConversationOngoing(ConversationOngoingCallback arg0);

	boolean registerObserver(UpdateObserver arg0);

	boolean unregisterObserver(UpdateObserver arg0);
}
