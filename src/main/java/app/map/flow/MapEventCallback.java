/*
 * Marker interface with no methods, so implementing it adds no behaviour.
 */
package app.map.flow;

public interface MapEventCallback {
}
