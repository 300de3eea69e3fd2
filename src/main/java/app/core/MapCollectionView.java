/*
 * Presents either the entries or the keys of a MapInterface as a java.util.Set without copying
 * them. Each operation first asks the owner for a delegate map; when one exists, the call is
 * forwarded to that map's entrySet or keySet. Otherwise the view works directly on the owner's
 * hash table and its parallel key, value and entry arrays. Entry removal on the array path
 * advances the owner's metadata by 32, the same step MapIterator expects, so live iterators detect
 * the change.
 */
package app.core;

import java.util.Objects;

import app.ui.payment.HashLookup;
import app.ui.payment.ObjectEquality;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapCollectionView extends AbstractSet {
    // 0 views the entries of the owner, any other kind views its keys.
    public final int kind;
    public final MapInterface owner;

    public MapCollectionView(MapInterface mapInterface, int i) {
        this.kind = i;
        this.owner = mapInterface;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final void clear() {
        // Clearing either view empties the whole owner, keys and values alike.
        switch (this.kind) {
            case 0:
                this.owner.clear();
                return;
            default:
                this.owner.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean contains(Object o) {
        switch (this.kind) {
            case 0:
                MapInterface mapInterface = this.owner;
                // Once a delegate map exists, it alone answers; the owner's arrays are not
                // consulted.
                Map delegate = mapInterface.delegateOrNull();
                boolean contains;
                if (delegate != null) {
                    contains = delegate.entrySet().contains(o);
                } else {
                    if (o instanceof Map.Entry) {
                        Map.Entry entry = (Map.Entry) o;
                        // An entry is present only if its key is found (an index other than -1)
                        // and the stored value equals the entry's value under ObjectEquality.
                        // Non-Entry arguments always yield false.
                        int index = mapInterface.indexOf(entry.getKey());
                        if (index != -1 && ObjectEquality.equal(mapInterface.valueArray()[index], entry.getValue())) {
                            return true;
                        }
                    }
                    contains = false;
                }
                return contains;
            default:
                return this.owner.containsKey(o);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                MapInterface mapInterface = this.owner;
                Map d = mapInterface.delegateOrNull();
                // Entry iteration on the array path uses an ItemAccessor built with 1, and key
                // iteration uses one built with 0.
                return d != null ? d.entrySet().iterator() : new ItemAccessor(mapInterface, 1);
            default:
                MapInterface mapInterface2 = this.owner;
                Map d2 = mapInterface2.delegateOrNull();
                return d2 != null ? d2.keySet().iterator() : new ItemAccessor(mapInterface2, 0);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean remove(Object o) {
        switch (this.kind) {
            case 0:
                MapInterface mapInterface = this.owner;
                Map delegate = mapInterface.delegateOrNull();
                boolean removed;
                if (delegate != null) {
                    removed = delegate.entrySet().remove(o);
                } else {
                    if (o instanceof Map.Entry) {
                        Map.Entry entry = (Map.Entry) o;
                        // When needsAllocArrays reports true, the arrays are not consulted and the
                        // removal returns false.
                        if (!mapInterface.needsAllocArrays()) {
                            int mask = mapInterface.hashTableMask();
                            Object key = entry.getKey();
                            Object value = entry.getValue();
                            Object table = mapInterface.table;
                            // The hash table must exist on this path; a null table throws
                            // NullPointerException here instead of inside the lookup.
                            Objects.requireNonNull(table);
                            // removeEntry matches the key and the value together, so an entry
                            // whose key exists with a different value is not removed.
                            int index = HashLookup.removeEntry(key, value, mask, table, mapInterface.entryArray(),
                                    mapInterface.keyArray(), mapInterface.valueArray());
                            if (index != -1) {
                                // After moveLastEntry rearranges the arrays, the count drops by
                                // one and metadata rises by 32. An iterator that snapshotted
                                // metadata M now sees M + 32 and fails on its next call.
                                mapInterface.moveLastEntry(index, mask);
                                mapInterface.entryCount--;
                                mapInterface.metadata += 32;
                                return true;
                            }
                        }
                    }
                    removed = false;
                }
                return removed;
            default:
                MapInterface mapInterface2 = this.owner;
                Map d2 = mapInterface2.delegateOrNull();
                // Key removal reports success when removeKey returns anything other than the
                // NOT_FOUND sentinel.
                return d2 != null ? d2.keySet().remove(o) : mapInterface2.removeKey(o) != MapInterface.NOT_FOUND;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        switch (this.kind) {
            case 0:
                // Both views report the owner's size, since every entry has exactly one key.
                return this.owner.size();
            default:
                return this.owner.size();
        }
    }
}
