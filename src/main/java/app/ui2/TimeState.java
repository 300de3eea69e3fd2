/*
 * Mutable pair of an active flag and a timestamp, with no behaviour of its own.
 */
package app.ui2;

public final class TimeState {
    public boolean active;
    public long timestamp;
}
