package app.scooter.ride;

/**
 * Empty marker type; ErrorResponseParser variant 3 casts decoded start-ride errors to it.
 */
public interface StartRideFailure {
}
