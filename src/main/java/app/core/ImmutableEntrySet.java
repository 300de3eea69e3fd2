/*
 * A one-entry set view over a ConnectionConfig map. Size is fixed at 1, and membership is answered
 * by looking the entry's key up in the map. Iteration and array copying both go through one
 * EntryList, built lazily from this set and kept in the inherited list field.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ImmutableCollection {
    public final transient ConnectionConfig map;
    public final transient Object[] entries;
    public final transient int size;

    public ImmutableEntrySet(ConnectionConfig connectionConfig, Object[] objArr) {
        this.map = connectionConfig;
        this.entries = objArr;
        // size is 1 whatever objArr holds.
        this.size = 1;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry with a null value never matches. An entry (k, v) matches only when
            // map.get(k) equals v.
            if (value != null && value.equals(map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        // Uses the same lazy creation as iterator(): whichever runs first creates the EntryList,
        // and both then share it.
        ImmutableList list = this.list;
        if (list == null) {
            list = new EntryList(this);
            this.list = list;
        }
        return list.copyIntoArray(i, objArr);
    }

    @Override
    public final Iterator iterator() {
        ImmutableList list = this.list;
        if (list == null) {
            list = new EntryList(this);
            this.list = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
