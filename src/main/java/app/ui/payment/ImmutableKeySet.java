/*
 * Exposes a map's keys as a set that iterates and copies from a one-element key list and answers
 * membership by map lookup.
 */
package app.ui.payment;

import java.util.Iterator;

import app.core.ImmutableMap;

public final class ImmutableKeySet extends ImmutableCollection {
    public final transient ImmutableMap map;
    public final transient SingletonImmutableList keys;

    public ImmutableKeySet(ImmutableMap map, SingletonImmutableList keys) {
        this.map = map;
        this.keys = keys;
    }

    @Override
    public final boolean contains(Object candidate) {
        // A key counts as present only if the map returns a non-null value for it.
        return this.map.get(candidate) != null;
    }

    @Override
    public final int copyIntoArray(Object[] dest) {
        return this.keys.copyIntoArray(dest);
    }

    @Override
    public final Iterator iterator() {
        return this.keys.listIterator(0);
    }

    @Override
    public final int size() {
        // The backing map always holds a single key
        this.map.getClass();
        return 1;
    }
}
