/*
 * Final FileMessage subtype that adds nothing and forwards all four arguments.
 */
package app.messaging;

import java.util.Date;

public final class SentFileMessage extends FileMessage {

	public SentFileMessage(Date timestamp, String text, AgentAuthor author, FileInfo file) {
		super(timestamp, text, author, file);
	}
}
