package app.messaging;

/**
 * Change that a chat connection hands to its observers; the type names what changed.
 */
public abstract class ConversationUpdate {

	public final String type;

	public ConversationUpdate(String type) {
		this.type = type;
	}

	public final String getType() {
		return this.type;
	}
}
