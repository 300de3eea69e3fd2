package app.messaging;

/**
 * Handle given to a chat connection when it starts.
 */
public interface Marker {
}
