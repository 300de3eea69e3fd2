// Stand-in for Zendesk Chat (zendesk.chat): the scope that observers are registered in.
package zendesk.chat;

/**
 * Observers registered in a scope stop getting updates once the scope is cancelled.
 */
public final class ObservationScope {

    private volatile boolean cancelled;

    public void cancel() {
        this.cancelled = true;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }
}
