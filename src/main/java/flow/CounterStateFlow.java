/*
 * Integer-valued flow on Eh.I0_2 that reads and updates its newest buffered element while holding
 * the object's monitor.
 */
package flow;

public final class CounterStateFlow extends Eh.I0_2 implements Eh.T0_2 {
    @Override
    public final Object getValue() {
        Object obj;
        synchronized (this) {
            Object[] buffer = this.h;
            // Index is (i + (int)(t() + k - i)) - 1 masked with buffer.length - 1, which acts as a
            // modulo only for power-of-two lengths, e.g. index 9 in a buffer of 8 gives slot 1.
            // The element must be a Number.
            obj = buffer[((int) ((this.i + (int) (t() + this.k - this.i)) - 1L)) & (buffer.length - 1)];
        }
        return ((Number) obj).intValue();
    }

    public final void addToLast(int value) {
        synchronized (this) {
            Object[] buffer = this.h;
            int replayIndex = (int) ((this.i + (int) (t() + this.k - this.i)) - 1L);
            // Reads the same slot as getValue and passes the boxed sum to d inside the same lock;
            // the int sum wraps, so Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
            d(Integer.valueOf(((Number) buffer[(buffer.length - 1) & replayIndex]).intValue() + value));
        }
    }

    public CounterStateFlow(int replay, int capacity, int overflow) {
        super(replay, capacity, overflow);
    }
}
