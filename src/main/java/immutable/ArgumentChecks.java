package immutable;

/**
 * Argument checks of the immutable collections' builders.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /**
     * Returns the value when it is zero or more, else throws naming the argument.
     */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
