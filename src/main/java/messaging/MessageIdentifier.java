/*
 * Exposes a single string id that identifies an in-app message.
 */
package messaging;

public interface MessageIdentifier {

    String getMessageId();
}
