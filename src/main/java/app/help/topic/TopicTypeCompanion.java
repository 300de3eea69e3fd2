package app.help.topic;

/**
 * Companion object of TopicType.
 */
public final class TopicTypeCompanion {
}
