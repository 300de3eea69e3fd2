/*
 * Verification state recording the seconds left at creation and the elapsed-realtime clock reading
 * taken then, with field-by-field equality.
 */
package app.map;

public final class UserLimitState extends VerificationState {
    public final int secondsLeftWhenCreated;
    public final long createdElapsedRealtime;

    public UserLimitState(int secondsLeftWhenCreated, long createdElapsedRealtime) {
        this.secondsLeftWhenCreated = secondsLeftWhenCreated;
        this.createdElapsedRealtime = createdElapsedRealtime;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserLimitState)) {
            return false;
        }
        UserLimitState userLimitState = (UserLimitState) obj;
        return this.secondsLeftWhenCreated == userLimitState.secondsLeftWhenCreated
                && this.createdElapsedRealtime == userLimitState.createdElapsedRealtime;
    }

    public final int hashCode() {
        int hash = this.secondsLeftWhenCreated * 31;
        long created = this.createdElapsedRealtime;
        // Folds the long the same way Long.hashCode does. For 10 seconds created at 5: 10*31 + 5 =
        // 315.
        return hash + ((int) (created ^ (created >>> 32)));
    }

    public final String toString() {
        return "VerificationInProgress(secondsLeftWhenCreated=" + this.secondsLeftWhenCreated + ", createdElapsedRealtime=" + this.createdElapsedRealtime + ")";
    }
}
