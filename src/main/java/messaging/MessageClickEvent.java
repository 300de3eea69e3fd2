/*
 * Click event that exposes only the MessageIdentifier of its message.
 */
package messaging;

public interface MessageClickEvent {

    MessageIdentifier getMessage();
}
