/*
 * Exposes a suggestion's code, icon, title and topic type as getters.
 */
package app.help.topic;

public interface Suggestion extends SuggestionFields {
    String getCode();

    String getIcon();

    String getTitle();

    TopicType getType();
}
