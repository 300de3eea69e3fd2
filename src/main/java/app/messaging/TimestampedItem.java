/*
 * Base for chat items that hold a Date and text. The constructor takes text before timestamp, the
 * reverse of most subclass constructors.
 */
package app.messaging;

import java.util.Date;

public abstract class TimestampedItem implements Timestamped {

	public final Date timestamp;
	public final String text;

	public TimestampedItem(String text, Date timestamp) {
		this.timestamp = timestamp;
		this.text = text;
	}

	@Override
	public final Date getTimestamp() {
		return this.timestamp;
	}
}
