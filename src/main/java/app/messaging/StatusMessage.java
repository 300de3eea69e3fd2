/*
 * Timestamped item with a MessageStatus. MessageFormatter adds a failed label only when the status
 * is FAILED.
 */
package app.messaging;

import java.util.Date;

public abstract class StatusMessage extends TimestampedItem {

	public final MessageStatus status;

	public StatusMessage(Date timestamp, String text, MessageStatus status) {
		super(text, timestamp);
		this.status = status;
	}
}
