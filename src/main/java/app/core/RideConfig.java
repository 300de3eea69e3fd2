/*
 * Copies an ObjectEncoder's encoders, serializers and options into typed final fields; a value of
 * the wrong type throws ClassCastException in the constructor.
 */
package app.core;

public final class RideConfig {
    public final ScheduleOptions state;
    public final Integer count;
    public final TripDetails details;

    public RideConfig(ObjectEncoder objectEncoder) {
        this.state = (ScheduleOptions) objectEncoder.encoders;
        this.count = (Integer) objectEncoder.serializers;
        this.details = (TripDetails) objectEncoder.options;
    }
}
