/*
 * Empty marker interface with no members, so implementing it requires nothing.
 */
package app.flow3;

public interface Marker {
}
