/*
 * Marker interface with no members; implementing types share only this type.
 */
package app.questionnaire;

public interface ApiErrorEvent {
}
