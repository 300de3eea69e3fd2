/*
 * Four tiers, each returning from count() the fixed int it was declared with, 0 to 3 in
 * declaration order.
 */
package app.core;

public enum PriceTier implements Countable {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);

    public final int value;

    PriceTier(int value) {
        this.value = value;
    }

    @Override // app.core.Countable
    public final int count() {
        return this.value;
    }
}
