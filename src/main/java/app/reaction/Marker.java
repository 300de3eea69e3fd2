/*
 * Declares an empty interface with no members to implement.
 */
package app.reaction;

public interface Marker {
}
