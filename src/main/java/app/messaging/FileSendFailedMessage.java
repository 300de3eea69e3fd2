/*
 * Final form of FailedFileMessage that adds nothing and passes every argument straight through.
 */
package app.messaging;

import java.util.Date;

public final class FileSendFailedMessage extends FailedFileMessage {

	public FileSendFailedMessage(Date timestamp, String text, MessageStatus status, FileInfo file, FileUploadError error) {
		super(timestamp, text, status, file, error);
	}
}
