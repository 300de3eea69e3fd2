/*
 * Value object filled from a ScheduleOptionsBuilder, with each of its five fields cast on the way
 * in; equals and hashCode are defined over those same five fields in the same order.
 */
package app.core;

import java.util.Arrays;

import app.task.ScheduleOptionsBuilder;
import common.Equality;

public final class ScheduleOptions {
    public final RideOrigin origin;
    public final Boolean scheduled;
    public final VehicleInfo vehicle;
    public final SerializerSupplier pickup;
    public final SerializerSupplier dropoff;

    public ScheduleOptions(ScheduleOptionsBuilder scheduleOptionsBuilder) {
        this.origin = (RideOrigin) scheduleOptionsBuilder.origin;
        this.scheduled = (Boolean) scheduleOptionsBuilder.scheduled;
        this.vehicle = (VehicleInfo) scheduleOptionsBuilder.vehicle;
        this.pickup = (SerializerSupplier) scheduleOptionsBuilder.pickup;
        this.dropoff = (SerializerSupplier) scheduleOptionsBuilder.dropoff;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(object instanceof ScheduleOptions)) {
            return false;
        }
        ScheduleOptions scheduleOptions = (ScheduleOptions) object;
        // Two of the seven comparisons are null against null, matching the two null slots in
        // hashCode; a field added to or dropped from one method must change in the other too.
        return Equality.equal(this.origin, scheduleOptions.origin) && Equality.equal(null, null) && Equality.equal(this.scheduled, scheduleOptions.scheduled) && Equality.equal(null, null) && Equality.equal(this.vehicle, scheduleOptions.vehicle) && Equality.equal(this.pickup, scheduleOptions.pickup) && Equality.equal(this.dropoff, scheduleOptions.dropoff);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode treats each null slot as 0.
        return Arrays.hashCode(new Object[]{this.origin, null, this.scheduled, null, this.vehicle, this.pickup, this.dropoff});
    }
}
