/*
 * Shows an ImmutableEntrySet's pairs as a read-only list of map entries built from its flat array.
 */
package app.ui.payment;

import java.util.AbstractMap;

public final class EntryListView extends ImmutableList {
    public final ImmutableEntrySet source;

    public EntryListView(ImmutableEntrySet source) {
        this.source = source;
    }

    @Override
    public final Object get(int index) {
        ImmutableEntrySet set = this.source;
        Preconditions.checkElementIndex(index, set.size);
        // Keys and values alternate in the flat array, so pair 2 sits at slots 4 and 5, and a null
        // key or value throws NullPointerException below.
        int keyIndex = index + index;
        Object[] entries = set.entries;
        Object key = entries[keyIndex];
        key.getClass();
        Object value = entries[keyIndex + 1];
        value.getClass();
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final int size() {
        return this.source.size;
    }
}
