/*
 * Empty marker interface for ride events; RideEventDefault is one implementation.
 */
package app.conversation.ui;

public interface RideEvent {
}
