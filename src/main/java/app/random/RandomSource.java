/*
 * Defines the random-number API and picks, once at class load, the generator behind it. When
 * SDK_INT is null or at least 34 it uses a SecureRandomSource; otherwise it uses a
 * ThreadLocalRandomSource. Subclasses supply raw bits and ints, and the range helpers here turn
 * them into unbiased bounded values by masking or by rejection.
 */
package app.random;

import app.platform.PlatformVersion;

import app.random.impl.SecureRandomSource;

// Base source of random numbers used across the app.
public abstract class RandomSource {
    public static final DefaultRandomSource DEFAULT = new DefaultRandomSource();
    public static final JavaRandomSource IMPLEMENTATION;

    static {
        Integer num = PlatformVersion.SDK_INT;
        IMPLEMENTATION = (num == null || num.intValue() >= 34) ? new SecureRandomSource() : new ThreadLocalRandomSource();
    }

    public RandomSource() {}

    public abstract int nextBits(int bitCount);

    public abstract int nextInt2();

    public abstract int nextIntBounded(int bound);

    public abstract long nextLong2();

    // Returns a random integer in the range [i, i2).
    public int nextIntInRange(int i, int i2) {
        if (i2 <= i) {
            Integer valueOf = i;
            Integer valueOf2 = i2;
            StringBuilder sb = new StringBuilder("Random range is empty: [");
            sb.append(valueOf);
            sb.append(", ");
            sb.append(valueOf2);
            sb.append(").");
            throw new IllegalArgumentException(sb.toString().toString());
        }
        int i3 = i2 - i;
        if (i3 <= 0 && i3 != Integer.MIN_VALUE) {
            // The span overflows an int: draw until the value falls in range.
            int value;
            do {
                value = nextInt2();
            } while (i > value || value >= i2);
            return value;
        }
        int offset;
        // A power-of-two span takes exactly log2(span) bits. For [0, 8) the span is 8 with 28
        // leading zeros, so nextBits(3) yields 0..7.
        if (((-i3) & i3) == i3) {
            offset = nextBits(31 - Integer.numberOfLeadingZeros(i3));
        } else {
            int bits;
            // Any other span reduces a non-negative 31-bit draw modulo the span. It redraws when
            // the draw lands in the last partial block, where the sum overflows negative, so each
            // offset stays equally likely.
            do {
                bits = nextInt2() >>> 1;
                offset = bits % i3;
            } while (i3 - 1 + (bits - offset) < 0);
        }
        return i + offset;
    }

    // Returns a random long within the [-100, 100) range.
    public long nextLongInRange() {
        // Uses the same rejection scheme with span 200. A draw of 450 gives offset 50 and returns
        // -50.
        long bits;
        long offset;
        do {
            bits = nextLong2() >>> 1;
            offset = bits % 200L;
        } while (bits - offset + 199L < 0L);
        return -100L + offset;
    }

    public RandomSource(int marker) {}
}
