/*
 * Presents an ImmutableEntrySet as a read-only List of Map entries, building a fresh
 * SimpleImmutableEntry on each get from the set's alternating key/value array.
 */
package app.core;

import java.util.Objects;

import java.util.AbstractMap;

public final class EntryList extends ChatSdk {
    public final ImmutableEntrySet entries;

    public EntryList(ImmutableEntrySet immutableEntrySet) {
        this.entries = immutableEntrySet;
    }

    @Override // java.util.List
    public final Object get(int index) {
        ImmutableEntrySet entrySet = this.entries;
        O7.E2_2.c(index, entrySet.size);
        // keys and values are stored alternately in one array
        int keyIndex = index + index;
        Object[] alternating = entrySet.entries;
        // For index 2 the key is read from slot 4 and the value from slot 5. A null in either slot
        // throws NullPointerException.
        Object key = alternating[keyIndex];
        Objects.requireNonNull(key);
        Object value = alternating[keyIndex + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override // java.util.Collection, java.util.List
    public final int size() {
        return this.entries.size;
    }
}
