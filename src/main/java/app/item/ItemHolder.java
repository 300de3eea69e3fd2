/*
 * Implements ItemListener while holding only the MutableStateFlow given to its constructor.
 */
package app.item;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ItemHolder implements ItemListener {
    public final MutableStateFlow items;

    public ItemHolder(MutableStateFlow items) {
        this.items = items;
    }

}
