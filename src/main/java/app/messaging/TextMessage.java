/*
 * Timestamped item with an extra text5 field and no author or status.
 */
package app.messaging;

import java.util.Date;

public final class TextMessage extends TimestampedItem {

	public final String text5;

	public TextMessage(Date timestamp, String text, String text5) {
		super(text, timestamp);
		this.text5 = text5;
	}
}
