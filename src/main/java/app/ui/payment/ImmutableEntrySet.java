/*
 * Exposes a map's contents as an entry set whose iteration and copying go through a lazily built
 * EntryListView over the flat key/value array, while membership checks query the map.
 */
package app.ui.payment;

import java.util.Iterator;
import java.util.Map;

import app.core.ImmutableMap;

public final class ImmutableEntrySet extends ImmutableCollection {
    public final transient ImmutableMap map;
    public final transient Object[] entries;
    public final transient int size;

    public ImmutableEntrySet(ImmutableMap map, Object[] entries) {
        this.map = map;
        this.entries = entries;
        // The size is fixed at one, so EntryListView reads the single pair at slots 0 and 1.
        this.size = 1;
    }

    @Override
    public final boolean contains(Object candidate) {
        if (candidate instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) candidate;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry matches only when its non-null value equals the map's value for its key; a
            // null value never matches.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int copyIntoArray(Object[] dest) {
        ImmutableList list = this.asList;
        // The list view is built on first use and cached in asList, so later calls reuse it.
        if (list == null) {
            list = new EntryListView(this);
            this.asList = list;
        }
        return list.copyIntoArray(dest);
    }

    @Override
    public final Iterator iterator() {
        ImmutableList list = this.asList;
        if (list == null) {
            list = new EntryListView(this);
            this.asList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
