/*
 * A one-key set view: iteration and copying delegate to keyList, size is fixed at 1, and
 * membership asks the backing ConnectionConfig.
 */
package app.core;

import java.util.Iterator;

public final class ImmutableKeySet extends ImmutableCollection {
    public final transient ConnectionConfig map;

    public final transient ImmutableSingletonList keyList;

    public ImmutableKeySet(ConnectionConfig connectionConfig, ImmutableSingletonList immutableList) {
        this.map = connectionConfig;
        keyList = immutableList;
    }

    @Override
    public final boolean contains(Object obj) {
        // A key counts as present only when map.get returns non-null for it, so a key mapped to
        // null reads as absent.
        return map.get(obj) != null;
    }

    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        return keyList.copyIntoArray(i, objArr);
    }

    @Override
    public final Iterator iterator() {
        return keyList.listIterator(0);
    }

    @Override
    public final int size() {
        return 1;
    }
}
