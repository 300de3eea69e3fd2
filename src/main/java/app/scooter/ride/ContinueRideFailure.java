/*
 * Empty marker type that ErrorResponseParser casts decoded continue-ride error bodies to.
 */
package app.scooter.ride;

public interface ContinueRideFailure {
}
