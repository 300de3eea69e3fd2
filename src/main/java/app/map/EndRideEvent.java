/*
 * Serializable value pairing a vehicle id with a damage-reporting flag, compared field by field.
 */
package app.map;

import java.io.Serializable;

public final class EndRideEvent implements Serializable {
    public final int vehicleId;
    public final boolean damageReportingEnabled;

    public EndRideEvent(int vehicleId, boolean damageReportingEnabled) {
        this.vehicleId = vehicleId;
        this.damageReportingEnabled = damageReportingEnabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EndRideEvent)) {
            return false;
        }
        EndRideEvent endRideEvent = (EndRideEvent) obj;
        return this.vehicleId == endRideEvent.vehicleId && this.damageReportingEnabled == endRideEvent.damageReportingEnabled;
    }

    public final int hashCode() {
        // The flag uses Boolean's own hash values, 1231 and 1237. For vehicleId 7 with the flag
        // on: 7*31+1231 = 1448.
        return (this.vehicleId * 31) + (this.damageReportingEnabled ? 1231 : 1237);
    }

    public final String toString() {
        return "EndRideEvent(vehicleId=" + this.vehicleId + ", damageReportingEnabled=" + this.damageReportingEnabled + ")";
    }
}
