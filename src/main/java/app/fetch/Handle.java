/*
 * Marker interface with no members, so implementing it adds no methods.
 */
package app.fetch;

public interface Handle {
}
