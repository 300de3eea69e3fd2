/*
 * An empty marker interface with no members.
 */
package app.booking.ui;

public interface MapActions {
}
