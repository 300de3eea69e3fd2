/*
 * Immutable reaction result that carries the measured reaction time and the number of attempts
 * left. Equality covers both fields, so two instances with the same two numbers compare equal and
 * hash alike.
 */
package app.reaction;

import app.ui.sheet.UnsupportedOperations;

public final class Failed implements ReactionResult {
    public final int reactionTime;
    public final int remainingAttempts;

    public Failed(int reactionTime, int remainingAttempts) {
        this.reactionTime = reactionTime;
        this.remainingAttempts = remainingAttempts;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failed)) {
            return false;
        }
        Failed failed = (Failed) obj;
        if (this.reactionTime != failed.reactionTime) {
            return false;
        }
        return this.remainingAttempts == failed.remainingAttempts;
    }

    @Override
    public final int hashCode() {
        // Combines both fields with the usual 31 multiplier. For example, reactionTime 250 and 2
        // attempts give 250*31+2 = 7752, and equal objects always produce equal hashes.
        return (this.reactionTime * 31) + this.remainingAttempts;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Failed(reactionTime=");
        sb.append(this.reactionTime);
        sb.append(", remainingAttempts=");
        return UnsupportedOperations.appendAndClose(sb, this.remainingAttempts, ")");
    }
}
