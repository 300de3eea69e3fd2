/*
 * Three reasons a file upload can be refused or fail.
 */
package app.messaging;

public enum FileUploadError {
	FILE_SIZE_TOO_LARGE,
	FILE_SENDING_DISABLED,
	UNSUPPORTED_FILE_TYPE
}
