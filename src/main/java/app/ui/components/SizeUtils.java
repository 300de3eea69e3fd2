/*
 * Holds one helper that throws an IllegalStateException saying a size is unspecified.
 */
package app.ui.components;

public abstract class SizeUtils {
    public static final void throwUnspecifiedSize() {
        throw new IllegalStateException("Size is unspecified");
    }
}
