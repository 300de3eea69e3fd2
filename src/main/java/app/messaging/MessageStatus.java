/*
 * The four delivery states a StatusMessage can carry.
 */
package app.messaging;

public enum MessageStatus {
	PENDING,
	DELIVERED,
	FAILED,
	FAILED_NO_RETRY
}
