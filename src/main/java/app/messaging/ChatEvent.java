package app.messaging;

import java.util.Date;

/**
 * Event sent to a chat connection: a type name and the time it happened, both possibly null.
 */
public abstract class ChatEvent implements Timestamped {

	public final String type;
	public final Date timestamp;

	public ChatEvent(String type, Date timestamp) {
		this.type = type;
		this.timestamp = timestamp;
	}

	public final String getType() {
		return this.type;
	}

	@Override
	public final Date getTimestamp() {
		return this.timestamp;
	}
}
