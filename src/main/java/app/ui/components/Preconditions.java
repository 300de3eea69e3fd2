package app.ui.components;

/**
 * A utility class providing methods to verify conditions and preconditions to ensure
 * that objects are in a valid state before processing. This class includes methods
 * for checking equality, nullability, and throwing exceptions when specific conditions
 * are not met.
 */
public abstract class Preconditions {
    public static final int DEFAULT = 0;

    /**
     * Compares two objects for equality. Returns {@code true} if both objects are
     * the same instance or if they are equal according to their {@code equals()} method.
     * 
     * @param a the first object to compare, may be {@code null}
     * @param b the second object to compare, may be {@code null}
     * @return {@code true} if both objects are the same instance or equal; {@code false} otherwise
     */
    public static boolean equal(Object a, Object b) {
        // Identity is tested first, so two nulls compare equal and a null first argument never has
        // equals called on it; a null second argument is passed to equals as it stands.
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Verifies that the given object reference is not {@code null}. If the reference is
     * {@code null}, an {@code IllegalArgumentException} is thrown with the specified message.
     * 
     * @param reference the object reference to check for null; may be {@code null}
     * @param errorMessage the detail message to be used in the event that an exception is thrown;
     *        should not be {@code null}
     * @throws IllegalArgumentException if the {@code reference} is {@code null}
     */
    public static void checkNotNull(Object reference, String errorMessage) {
        // Only null fails; an empty string or other empty value passes.
        if (reference == null) {
            // The failure is reported as IllegalArgumentException, not NullPointerException, so
            // callers catching NPE will not see it.
            throw new IllegalArgumentException(errorMessage);
        }
    }
}
