/*
 * Holds one process-wide HashMap through the single enum constant INSTANCE.
 */
package app.messaging;

import java.util.HashMap;

public enum ConversationRegistry {

	INSTANCE;

	public final HashMap entries = new HashMap();

	private ConversationRegistry() {
	}
}
