package app.help.topic;

/**
 * A help entry shown with an icon and title, and routed by its TopicType.
 */
public interface Suggestion extends Item {
    String getCode();

    String getIcon();

    String getTitle();

    TopicType getType();
}
