/*
 * Marker interface with no members; implementing it adds no behaviour.
 */
package app.functions;

public interface CoroutineElement {
}
