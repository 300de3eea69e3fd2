/*
 * Names the booking stage as one of Start, Mid or End.
 */
package app.taxi.booking;

public enum BookingStep {
    Start,
    Mid,
    End
}
