package app.item;

import Eh.V0_2;

/**
 * Only holds the shared item list; it adds no listener behavior.
 */
public final class ItemHolder implements ItemListener {
    public final V0_2 items;

    public ItemHolder(V0_2 items) {
        this.items = items;
    }

}
