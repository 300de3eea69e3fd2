/*
 * Reaction result that holds only a reaction time. Equality compares that single int and the hash
 * is the time itself, so results with the same time are interchangeable as map keys.
 */
package app.reaction;

import app.ui.sheet.UnsupportedOperations;

public final class NotSafe implements ReactionResult {
    public final int reactionTime;

    public NotSafe(int reactionTime) {
        this.reactionTime = reactionTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NotSafe) {
            return this.reactionTime == ((NotSafe) obj).reactionTime;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.reactionTime;
    }

    @Override
    public final String toString() {
        return UnsupportedOperations.appendAndClose(new StringBuilder("NotSafe(reactionTime="), this.reactionTime, ")");
    }
}
