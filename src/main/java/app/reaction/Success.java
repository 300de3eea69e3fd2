/*
 * Reaction result holding just the reaction time, compared and hashed by that int alone. A Success
 * of 250 equals another Success of 250 but never a NotSafe of 250, because the instanceof check is
 * on Success.
 */
package app.reaction;

import app.ui.sheet.UnsupportedOperations;

public final class Success implements ReactionResult {
    public final int reactionTime;

    public Success(int reactionTime) {
        this.reactionTime = reactionTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Success) {
            return this.reactionTime == ((Success) obj).reactionTime;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.reactionTime;
    }

    @Override
    public final String toString() {
        return UnsupportedOperations.appendAndClose(new StringBuilder("Success(reactionTime="), this.reactionTime, ")");
    }
}
