/*
 * Timestamped item that keeps a reference to a raw ArrayList of history entries, exactly as it was
 * passed in.
 */
package app.messaging;

import java.util.ArrayList;
import java.util.Date;

public final class ChatHistory extends TimestampedItem {

	public final ArrayList history;

	public ChatHistory(Date timestamp, String text, ArrayList history) {
		super(text, timestamp);
		this.history = history;
	}
}
