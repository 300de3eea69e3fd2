// Stand-in for Zendesk Chat (zendesk.chat): the entries of the chat log.
package zendesk.chat;

/**
 * One entry of the chat log: a text message or a file sent as an attachment.
 */
public abstract class ChatLog {

    private final String id;
    private final long timestamp;

    ChatLog(String id, long timestamp) {
        this.id = id;
        this.timestamp = timestamp;
    }

    public String getId() {
        return this.id;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public static final class Message extends ChatLog {
        private final String message;

        public Message(String id, long timestamp, String message) {
            super(id, timestamp);
            this.message = message;
        }

        public String getMessage() {
            return this.message;
        }
    }

    public static final class AttachmentMessage extends ChatLog {
        private final Attachment attachment;

        public AttachmentMessage(String id, long timestamp, Attachment attachment) {
            super(id, timestamp);
            this.attachment = attachment;
        }

        public Attachment getAttachment() {
            return this.attachment;
        }
    }
}
