/*
 * Status message carrying a second text field, text6, beside the inherited text.
 */
package app.messaging;

import java.util.Date;

public final class StatusTextMessage extends StatusMessage {

	public final String text6;

	public StatusTextMessage(Date timestamp, String text, MessageStatus status, String text6) {
		super(timestamp, text, status);
		this.text6 = text6;
	}
}
