/*
 * Error event that exposes only the MessageIdentifier of its message.
 */
package messaging;

public interface MessageErrorEvent {

    MessageIdentifier getMessage();
}
