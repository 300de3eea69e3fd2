/*
 * Authored message that carries a FileInfo. SentFileMessage extends it without adding fields.
 */
package app.messaging;

import java.util.Date;

public class FileMessage extends AuthoredMessage {

	public final FileInfo file;

	public FileMessage(final Date timestamp, final String text, final AgentAuthor author, final FileInfo file) {
		super(timestamp, text, author);
		this.file = file;
	}
}
