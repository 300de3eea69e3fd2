/*
 * Immutable holder that wraps one long value fixed at construction.
 */
package app.flow3;

public final class TimestampHolder {
    public final long value;

    public TimestampHolder(long v) {
        this.value = v;
    }
}
