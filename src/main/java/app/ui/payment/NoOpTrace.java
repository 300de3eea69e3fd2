/*
 * A TaggedTrace whose close, reset, count and time callbacks all do nothing; INSTANCE is one
 * shared copy with a fixed tag.
 */
package app.ui.payment;

public final class NoOpTrace extends TaggedTrace {
    public static final NoOpTrace INSTANCE = new NoOpTrace("unusedTag");

    @Override
    public final void close() {
    }

    @Override
    public final void onCountRecorded(long count) {
    }

    @Override
    public final void onTimeRecorded(long ms) {
    }

    @Override
    public final void reset() {
    }

    public NoOpTrace(String tag) {
        super(tag);
    }
}
