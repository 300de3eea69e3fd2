/*
 * Status message that carries FileInfo details and a FileUploadError reason beside the inherited
 * status.
 */
package app.messaging;

import java.util.Date;

public class FailedFileMessage extends StatusMessage {

	public final FileInfo file;
	public final FileUploadError error;

	public FailedFileMessage(final Date timestamp, final String text, final MessageStatus status, final FileInfo file, final FileUploadError error) {
		super(timestamp, text, status);
		this.file = file;
		this.error = error;
	}
}
