/*
 * Holds two int constants, DEFAULT_FLAGS and DEFAULT_MASK, both zero.
 */
package app.ui.payment;

public abstract class EncoderDefaults {
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_MASK = 0;
}
