/*
 * The six connection states. ChatViewModel starts its UI state at DISCONNECTED.
 */
package app.messaging;

public enum ConnectionState {
	CONNECTING,
	CONNECTED,
	RECONNECTING,
	FAILED,
	DISCONNECTED,
	UNREACHABLE
}
