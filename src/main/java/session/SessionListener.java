/*
 * Declares callbacks for when a session starts, becomes active and ends; the end callback receives
 * the session's duration.
 */
package session;

public interface SessionListener {
    void onSessionStarted();

    void onSessionActive();

    void onSessionEnded(long duration);
}
