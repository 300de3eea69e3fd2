/*
 * Value object carrying one reaction time. Equality and hashing use only that int, and toString
 * renders it as OnBigButtonClick(reactionTime=N).
 */
package app.reaction;

import app.ui.sheet.UnsupportedOperations;

public final class OnBigButtonClick {
    public final int reactionTime;

    public OnBigButtonClick(int reactionTime) {
        this.reactionTime = reactionTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnBigButtonClick)) {
            return false;
        }
        OnBigButtonClick other = (OnBigButtonClick) o;
        return reactionTime == other.reactionTime;
    }

    @Override
    public final int hashCode() {
        // Returns the int itself, which stays consistent with equals comparing only reactionTime.
        return reactionTime;
    }

    @Override
    public final String toString() {
        return UnsupportedOperations.appendAll(new StringBuilder("OnBigButtonClick(reactionTime="), reactionTime, ")");
    }
}
