/*
 * Read-only map entry over a fixed key and value kept in public final fields; setValue throws
 * UnsupportedOperationException on every call, and the class is Serializable.
 */
package app.core;

import java.io.Serializable;

public final class EntryPair extends MapEntryBase implements Serializable {

    public final Object key;
    public final Object value;

    public EntryPair(final Object key, final Object value) {
        super(false, 0);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        throw new UnsupportedOperationException();
    }
}
