/*
 * Holds two int constants, both zero.
 */
package app.ui.payment;

public abstract class PaymentConstants {
    public static final int DEFAULT_FLAGS = 0;
    public static final int NO_FLAGS = 0;
}
