/*
 * Authored message with a second text field and a list of options. The list reference is kept as
 * given, so later changes made by the caller show through.
 */
package app.messaging;

import java.util.Date;
import java.util.List;

public final class QuickReplyMessage extends AuthoredMessage {

	public final String text4;
	public final List options;

	public QuickReplyMessage(final Date timestamp, final String text, final AgentAuthor author, final String text4, final List options) {
		super(timestamp, text, author);
		this.text4 = text4;
		this.options = options;
	}
}
