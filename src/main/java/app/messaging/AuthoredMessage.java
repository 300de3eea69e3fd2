/*
 * Timestamped item that adds an AgentAuthor, which MessageFormatter reads for the name and bot
 * flag.
 */
package app.messaging;

import java.util.Date;

public abstract class AuthoredMessage extends TimestampedItem {

	public final AgentAuthor author;

	public AuthoredMessage(Date timestamp, String text, AgentAuthor author) {
		super(text, timestamp);
		this.author = author;
	}
}
