/*
 * A set view over a map whose behaviour is chosen by mode. In mode 0 it wraps a MapBackingStore
 * and acts as its entry set: membership checks the backing map's entries, and removal deletes the
 * key from the owning CalendarUiState's map. In mode 1 it wraps a MapInterface and acts as that
 * map's key set for membership, equality and hashing, while iteration walks the map's entries
 * through a ComposeSupport wrapper. In both modes, remove treats the removed map value as a
 * Collection and empties it.
 */
package app.core;

import java.util.Objects;

import app.ui.payment.CollectionHelpers;
import strings.StringHash;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public final class MapViewSet extends CompositeSet {

    /**
     * Holds 0 for the entry view over a MapBackingStore and 1 for the key view over a
     * MapInterface. Every method switches on it and casts source to match.
     */
    public final int mode;
    public final AbstractMap source;


    public MapViewSet(MapBackingStore store) {

        super(0);
        mode = 0;
        source = store;

    }

    public MapViewSet(CalendarUiState calendarUiState, MapInterface map) {

        super(0);
        mode  = 1;
        source = map;

    }

    @Override
    public final void clear() {
        switch (mode) {
            case 0:
                ((MapBackingStore) source).clear();
                return;
            default:
                // Mode 1 clears by stepping through its own iterator and removing each element, so
                // every removal goes through the iterator's remove. The cast relies on iterator()
                // returning a ComposeSupport in this mode.
                Iterator i = iterator();
                while (true) {
                    ComposeSupport wrapper = (ComposeSupport)i;
                    if (!wrapper.hasNext())
                        return;
                    wrapper.next();
                    wrapper.remove();
                }
        }
    }

    @Override
    public final boolean contains(Object o) {
        switch (mode) {
            case 0: {
                // An entry of a type or content the entry set rejects throws ClassCastException or
                // NullPointerException. Such an entry is reported as not contained rather than
                // passing the exception on.
                Collection entries = ((MapInterface) ((MapBackingStore) source).backingMap).entrySet();
                boolean found = false;
                try {
                    found = entries.contains(o);
                } catch (ClassCastException | NullPointerException e) {
                    // Treated as not contained.
                }
                return found;
            }
            default:
                return ((MapInterface) source).containsKey(o);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (mode) {
            case 0:
                return super.containsAll(collection);
            default:
                return ((MapInterface) source).keySet().containsAll(collection);
        }
    }

    @Override
    public boolean equals(Object o) {
        switch (mode) {
            case 0:
                return super.equals(o);
            default:
                return this == o || ((MapInterface) source).keySet().equals(o);
        }
    }

    @Override
    public int hashCode() {
        switch (mode) {
            case 0:
                return super.hashCode();
            default:
                return ((MapInterface) source).keySet().hashCode();
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (mode) {
            case 0:
                return ((MapBackingStore) source).isEmpty();
            default:
                return ((MapInterface) source).isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (mode) {
            case 0:
                return new MapEntryIterator((MapBackingStore) source);
            default:
                return new ComposeSupport(this, ((MapInterface) source).entrySet().iterator());
        }
    }

    @Override
    public final boolean remove(Object o) {
        boolean found;
        switch (mode) {
            case 0:
                // The membership check runs first so that only an entry present in the backing map
                // causes a removal. Its key is then removed from the owner's map.
                found = contains(o);
                if (!found) {
                    return false;
                } else {

                    Map.Entry entry = (Map.Entry)o;
                    Objects.requireNonNull(entry);
                    Object key = entry.getKey();
                    MapInterface ownerMap = ((CalendarUiState) ((MapBackingStore)source).owner).map;
                    Object removedValue = null;
                    try {
                        removedValue = ownerMap.remove(key);
                    } catch (ClassCastException | NullPointerException e) {
                        // Key not removable; nothing to clear.
                    }
                    // The removed value is treated as a Collection and emptied. The method returns
                    // true once the entry was found, whether or not a value came back.
                    Collection value = (Collection) removedValue;

                    if (value != null) {
                        value.size();
                        value.clear();
                    }

                    return true;
                }
            default: {
                // Mode 1 removes the key o and empties its collection. It returns true only when
                // that collection held at least one element; a missing key or an empty collection
                // gives false.
                Collection values = (Collection)((MapInterface) source).remove(o);
                if (values != null) {
                    int oldSize = values.size();
                    values.clear();
                    if (oldSize > 0) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public boolean removeAll(Collection collection) {
        boolean changed;
        switch (mode) {
            case 0:
                try {
                    // A null argument throws NullPointerException here, before either removal path
                    // runs.
                    if (collection == null) throw null;
                    changed = CollectionHelpers.removeAllFrom(this, (Collection) collection);
                } catch (UnsupportedOperationException e) {
                    // If the bulk helper is unsupported, each element is removed through remove.
                    // The result is true if any single removal succeeded.
                    Iterator iter = collection.iterator();
                    changed = false;

                    while (iter.hasNext()) {
                        changed |= this.remove(iter.next());
                    }
                }
                return changed;
            default: {
                return super.removeAll(collection);
            }
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (mode) {
            case 0:
                try {
                    if (collection == null)
                        throw null;
                    return super.retainAll((Collection) collection);
                } catch (UnsupportedOperationException e) {
                    // The fallback sizes a HashSet so that collection.size() keys fit under the
                    // default 0.75 load factor. Example: size 6 gives ceil(6 / 0.75) = 8. Sizes
                    // below 3 use size + 1, and sizes from 2^30 up use Integer.MAX_VALUE.
                    int size = collection.size();
                    int hashTableCapacity;
                    if (size < 3) {
                        if (size < 0) {
                            String msg = StringHash.concat(size, "expectedSize cannot be negative but was: ");
                            throw new IllegalArgumentException(msg);
                        }

                        hashTableCapacity = size + 1;
                    } else if (size < 1073741824) {
                        hashTableCapacity = (int) Math.ceil(size / 0.75);
                    } else {
                        hashTableCapacity = Integer.MAX_VALUE;
                    }
                    HashSet matchingKeys = new HashSet(hashTableCapacity);
                    Iterator iter = collection.iterator();
                    while (iter.hasNext()) {
                        // Only elements that are Map.Entry values present in this set contribute
                        // their key. Any other element is ignored, so no key is kept on its
                        // behalf.
                        Object entry = iter.next();
                        if (this.contains(entry) && entry instanceof Map.Entry) {
                            matchingKeys.add(((Map.Entry) entry).getKey());
                        }
                    }
                    CalendarUiState mapBackingStore = (CalendarUiState) ((MapBackingStore)source).owner;
                    // Retention is applied to the owner's key view with the collected keys, so the
                    // owner's keys are reduced to the matched ones.
                    return ((CompositeSet)mapBackingStore.keys()).retainAll(matchingKeys);
                }
            default:
                return super.retainAll(collection);

        }
    }

    @Override
    public final int size() {
        switch (mode) {
            case 0:
                // The count comes from the backing map itself rather than from this view.
                return ((MapInterface) ((MapBackingStore)source).backingMap).size();
            default:
                return ((MapInterface) source).size();
        }
    }
}
