package app.scooter.ride;

/**
 * Empty marker type; ErrorResponseParser variant 2 casts decoded ring errors to it.
 */
public interface VehicleRingFailure {
}
