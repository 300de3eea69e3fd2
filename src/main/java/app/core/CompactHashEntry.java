/*
 * A map entry view that holds one key and a cached slot index into an owner map's parallel key and
 * value arrays. Reads and writes go to the owner's delegate map when it has one. Otherwise the
 * cached index is checked against the key, looked up again if stale, and then the value array is
 * read or written at that slot.
 */
package app.core;

import java.util.Map;

import app.common.Equality;

public final class CompactHashEntry extends MapEntryBase {
    public int index;
    public final Object key;
    public final MapInterface owner;

    public CompactHashEntry(MapInterface mapInterface, int i) {
        super(false, 0);
        this.owner = mapInterface;
        Object obj = MapInterface.SENTINEL;
        this.key = mapInterface.keys()[i];
        this.index = i;
    }

    /**
     * The index is stale if it is -1, at or past size(), or if the slot now holds a different key.
     * It is then recomputed with indexOf, and the callers treat -1 as a key that is gone.
     */
    public final void relocateIndex() {
        int i = this.index;
        Object obj = this.key;
        MapInterface mapInterface = this.owner;
        if (i == -1 || i >= mapInterface.size() || !Equality.equal(obj, mapInterface.keys()[this.index])) {
            Object obj2 = MapInterface.SENTINEL;
            this.index = mapInterface.indexOf(obj);
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        MapInterface mapInterface = this.owner;
        Map mapDelegate = mapInterface.delegate();
        if (mapDelegate != null) {
            return mapDelegate.get(this.key);
        }
        relocateIndex();
        int i = this.index;
        if (i == -1) {
            return null;
        }
        return mapInterface.values()[i];
    }

    @Override
    public final Object setValue(Object obj) {
        MapInterface mapInterface = this.owner;
        Map mapDelegate = mapInterface.delegate();
        Object obj2 = this.key;
        if (mapDelegate != null) {
            return mapDelegate.put(obj2, obj);
        }
        relocateIndex();
        int i = this.index;
        // The key is no longer present, so it is inserted again through put and no previous value
        // is reported.
        if (i == -1) {
            mapInterface.put(obj2, obj);
            return null;
        }
        Object obj3 = mapInterface.values()[i];
        mapInterface.values()[this.index] = obj;
        return obj3;
    }
}
