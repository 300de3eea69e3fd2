/*
 * Update phases of the screen; inProgress is true only for Updating and Removing.
 */
package app.payment.ui;

public enum UpdateState {

    Idle(false),

    Updating(true),

    Removing(true),;

    public final boolean inProgress;

    private UpdateState(final boolean inProgress)
    {
        this.inProgress = inProgress;
    }
}
