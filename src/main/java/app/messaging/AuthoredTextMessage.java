/*
 * Authored message with an extra text7 string stored beside the inherited text.
 */
package app.messaging;

import java.util.Date;

public final class AuthoredTextMessage extends AuthoredMessage {

	public final String text7;

	public AuthoredTextMessage(Date timestamp, String text, AgentAuthor author, String text7) {
		super(timestamp, text, author);
		this.text7 = text7;
	}
}
