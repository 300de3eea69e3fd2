/*
 * Declares an empty marker interface; implementing it adds no members.
 */
package app.dispatch2;

public interface RouteMarker {
}
