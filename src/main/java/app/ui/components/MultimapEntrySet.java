/*
 * Presents a multimap's key-to-collection map as a set of entries. Contains, size and iteration
 * are delegated to the wrapped view, and removal deletes whole keys from the owning multimap. Each
 * removal keeps the owner's totalSize in step by subtracting the size of the value collection it
 * clears. Bulk removal and retention first try the generic helpers; when those throw
 * UnsupportedOperationException, they fall back to removing entries one by one or to retaining the
 * matching keys through the owner's key-set view.
 */
package app.ui.components;

import app.core.CompositeSet;
import app.ui.payment.SetHelper;
import text.Messages;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public final class MultimapEntrySet extends CompositeSet {

    public final AsMapView multimap;

    public MultimapEntrySet(AsMapView multimap) {
        super(1);
        this.multimap = multimap;
    }

    @Override
    public final boolean contains(Object object) {
        // A lookup that throws ClassCastException or NullPointerException, for example for a null
        // or a foreign object, counts as absent.
        Collection entries = multimap.map.entrySet();
        try {
            return entries.contains(object);
        } catch (ClassCastException | NullPointerException e1) {
            return false;
        }
    }

    @Override
    public final Iterator iterator() {
        return new ArrayIterator(multimap);
    }

    @Override
    public final void clear() {
        multimap.clear();
    }

    @Override
    public final boolean remove(Object object) {
        // Only entries the map currently holds get past this check, so a key whose stored value
        // differs from the entry's value is left alone.
        if (!contains(object)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) object;
        entry.getClass();
        MapBackedMultimap owner = multimap.state;
        Object key = entry.getKey();
        BackingMap backing = owner.map;
        backing.getClass();
        Object removed = null;
        try {
            removed = backing.remove(key);
        } catch (ClassCastException | NullPointerException e1) {
            // a key of an unsupported type or null removes nothing
        }
        // The value collection is cleared and its size subtracted: a key with 3 values lowers
        // totalSize by 3. A null result leaves totalSize unchanged, and the method still returns
        // true.
        Collection values = (Collection) removed;
        if (values != null) {
            int size = values.size();
            values.clear();
            owner.totalSize -= size;
        }
        return true;
    }

    @Override
    public final int size() {
        return multimap.map.size();
    }

    @Override
    public final boolean isEmpty() {
        return multimap.isEmpty();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        try {
            // A null collection throws NullPointerException, which the fallback does not catch.
            if (collection == null) {
                throw null;
            }
            return SetHelper.removeAllImpl(this, collection);
        } catch (UnsupportedOperationException e1) {
            // The fallback removes each element in turn and returns true if any removal succeeded.
            Iterator iterator = collection.iterator();
            boolean changed = false;
            while (iterator.hasNext()) {
                changed |= remove(iterator.next());
            }
            return changed;
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        try {
            if (collection == null) {
                throw null;
            }
            return super.retainAll(collection);
        } catch (UnsupportedOperationException e1) {
            // capacity for a hash set expected to hold collection.size() keys
            int size = collection.size();
            // Example: 2 expected keys give a capacity of 3, and 12 keys give ceil(16.0) = 16.
            // From 2^30 upward the capacity is Integer.MAX_VALUE.
            if (size < 3) {
                if (size < 0) {
                    String message = Messages.withValue(size, "expectedSize cannot be negative but was: ");
                    throw new IllegalArgumentException(message);
                }
                size++;
            } else if (size < 1073741824) {
                size = (int) Math.ceil(size / 0.75);
            } else {
                size = Integer.MAX_VALUE;
            }
            HashSet keys = new HashSet(size);
            for (Object object : collection) {
                // Only entries present in this set contribute their keys, so retaining an entry
                // whose value differs drops that key.
                if (contains(object) && object instanceof Map.Entry) {
                    keys.add(((Map.Entry) object).getKey());
                }
            }
            MapBackedMultimap owner = multimap.state;
            KeySetView keySet = owner.keySetView;
            // The key-set view is created on first need and cached on the owner for later calls.
            if (keySet == null) {
                BackingMap map = owner.map;
                keySet = new KeySetView(owner, map);
                owner.keySetView = keySet;
            }
            return keySet.retainAll(keys);
        }
    }

}
