/*
 * Serializable result carrying a vehicle id and whether that vehicle is now paused, with
 * field-by-field equality.
 */
package app.map;

import java.io.Serializable;

public final class VehiclePauseStateUpdatedResult implements Serializable {
    public final int vehicleId;
    public final boolean paused;

    public VehiclePauseStateUpdatedResult(int vehicleId, boolean paused) {
        this.vehicleId = vehicleId;
        this.paused = paused;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VehiclePauseStateUpdatedResult)) {
            return false;
        }
        VehiclePauseStateUpdatedResult vehiclePauseStateUpdatedResult = (VehiclePauseStateUpdatedResult) obj;
        return this.vehicleId == vehiclePauseStateUpdatedResult.vehicleId && this.paused == vehiclePauseStateUpdatedResult.paused;
    }

    public final int hashCode() {
        // The flag hashes as Boolean.hashCode does. Vehicle 3 paused gives 3*31+1231 = 1324.
        return (this.vehicleId * 31) + (this.paused ? 1231 : 1237);
    }

    public final String toString() {
        return "VehiclePauseStateUpdatedResult(vehicleId=" + this.vehicleId + ", paused=" + this.paused + ")";
    }
}
