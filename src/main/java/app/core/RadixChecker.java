package app.core;

/**
 * The radix check that precedes a number's conversion to text in a given base.
 */
public final class RadixChecker {
    private RadixChecker() {}

    /**
     * Returns radix when it lies between Character.MIN_RADIX (2) and Character.MAX_RADIX (36),
     * and throws IllegalArgumentException otherwise.
     */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }
}
