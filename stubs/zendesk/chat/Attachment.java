// Stand-in for Zendesk Chat (zendesk.chat): a file sent in the chat.
package zendesk.chat;

/**
 * A file of the chat, known by its name.
 */
public final class Attachment {

    private final String name;

    public Attachment(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
