/*
 * Marker interface with no members, implemented by the Success, NotSafe and Failed results.
 */
package app.reaction;

public interface ReactionResult {
}
