/*
 * Stateless singleton implementation of RideEvent, shared through INSTANCE.
 */
package app.conversation.ui;

public final class RideEventDefault implements RideEvent {
    public static final RideEventDefault INSTANCE = new RideEventDefault();
}
