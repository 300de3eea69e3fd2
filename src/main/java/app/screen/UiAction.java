/*
 * Empty marker interface with no members, for UI action types.
 */
package app.screen;

public interface UiAction {
}
