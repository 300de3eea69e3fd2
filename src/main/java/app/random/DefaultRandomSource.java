/*
 * Forwards each random draw to the shared RandomSource.IMPLEMENTATION, so every user of this
 * source gets whichever platform-chosen generator that field holds.
 */
package app.random;

import java.io.Serializable;

// Default RandomSource that delegates to the platform implementation.
public final class DefaultRandomSource extends RandomSource implements Serializable {
    @Override // RandomSource
    public final int nextBits(int bitCount) {
        return IMPLEMENTATION.nextBits(bitCount);
    }

    @Override // RandomSource
    public final int nextInt2() {
        return IMPLEMENTATION.nextInt2();
    }

    @Override // RandomSource
    public final int nextIntBounded(int bound) {
        return IMPLEMENTATION.nextIntBounded(bound);
    }

    @Override // RandomSource
    public final int nextIntInRange(int from, int until) {
        return IMPLEMENTATION.nextIntInRange(from, until);
    }

    @Override // RandomSource
    public final long nextLong2() {
        return IMPLEMENTATION.nextLong2();
    }

    @Override // RandomSource
    public final long nextLongInRange() {
        throw null;
    }

    /**
     * Java serialization hook: the stream records SerializedRandomSource.INSTANCE in place of this
     * object.
     */
    private final Object writeReplace() {
        return SerializedRandomSource.INSTANCE;
    }

    public DefaultRandomSource() {
        super(0);
    }
}
