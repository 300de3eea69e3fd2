/*
 * Holds two int defaults, an index and an offset, both zero.
 */
package app.ui.payment;

public abstract class PromoConstants {
    public final static int DEFAULT_INDEX = 0;
    public final static int DEFAULT_OFFSET = 0;
}
