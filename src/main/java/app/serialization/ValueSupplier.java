/*
 * Zero-argument function over a list. Kinds 0 and 1 both return d() of the first item, and other
 * kinds return the list size.
 */
package app.serialization;

import java.util.List;

public final class ValueSupplier implements ph.a_2 {
    public final int kind;
    public final List items;

    public ValueSupplier(List list, int kind) {
        this.kind = kind;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Throws IndexOutOfBoundsException when the list is empty.
                return ((wh.k_2) this.items.get(0)).d();
            case 1:
                return ((wh.k_2) this.items.get(0)).d();
            default:
                return Integer.valueOf(this.items.size());
        }
    }
}
