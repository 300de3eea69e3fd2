// Stand-in for Zendesk Chat (zendesk.chat): receiver of chat updates.
package zendesk.chat;

/**
 * Gets each new value; the value may be null.
 */
public interface Observer<T> {
    void update(T value);
}
