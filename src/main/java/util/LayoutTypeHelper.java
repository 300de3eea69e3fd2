package util;

/**
 * Helpers that the compiled code calls in place of a few small operations: enum states kept as
 * ints numbered from 1, and string joins.
 */
public final class LayoutTypeHelper {
    private LayoutTypeHelper() {
    }

    /**
     * The ordinal of a state kept as an int numbered from 1: state 1 has ordinal 0.
     */
    public static int ordinal(int state) {
        return state - 1;
    }

    /**
     * The two strings joined, the first one first.
     */
    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * The number between the two strings: prefix, then the value in decimal, then suffix.
     */
    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
