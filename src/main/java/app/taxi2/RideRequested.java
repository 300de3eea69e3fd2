/*
 * Immutable event carrying a ride id. Its equality, hashing and text are all based on that one
 * integer.
 */
package app.taxi2;

import app.ui.sheet.UnsupportedOperations;

public final class RideRequested {
    public final int rideId;

    public RideRequested(int _rideId) {
        this.rideId = _rideId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof RideRequested)) {
            return false;
        }

        RideRequested event = (RideRequested) other;
        return rideId == event.rideId;
    }

    @Override
    public final int hashCode() {
        // The id is its own hash, so two events with the same id land in the same bucket.
        return rideId;
    }

    @Override
    public final String toString() {
        return UnsupportedOperations.appendAndClose(new StringBuilder("RideRequested(rideId="), rideId, ")");
    }
}
