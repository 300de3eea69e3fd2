/*
 * Dismiss event that exposes only the MessageIdentifier of its message.
 */
package messaging;

public interface MessageDismissEvent {

    MessageIdentifier getMessage();
}
