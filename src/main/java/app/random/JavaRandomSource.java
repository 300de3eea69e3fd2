package app.random;

import java.util.Random;

// RandomSource backed by a java.util.Random instance.
public abstract class JavaRandomSource extends RandomSource {

    public abstract Random getRandom();

    // Upper bitCount bits of a random int; 0 when bitCount is 0.
    @Override // RandomSource
    public final int nextBits(int bitCount) {
        // (-bitCount >> 31) is all ones for bitCount 1..32 and zero for 0, so 0 bits gives 0 and
        // not the whole unshifted int.
        return (-bitCount >> 31) & (getRandom().nextInt() >>> (32 - bitCount));
    }

    @Override // RandomSource
    public final int nextInt2() {
        return getRandom().nextInt();
    }

    @Override // RandomSource
    public final int nextIntBounded(int bound) {
        return getRandom().nextInt(bound);
    }

    @Override // RandomSource
    public final long nextLong2() {
        return getRandom().nextLong();
    }

    /**
     * Passes a marker to the base constructor.
     */
    public JavaRandomSource() {
        super(0);
    }
}
