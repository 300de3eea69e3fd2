/*
 * A one-element list that reads from a shared array at a fixed offset, checking the index first
 * and rejecting null elements.
 */
package app.core;

import helpers.IndexChecks;
import java.util.Objects;

public final class ImmutableSingletonList extends ImmutableList {

    public final transient Object[] elements;
    public final transient int offset;
    public final transient int size;

    public ImmutableSingletonList(int i, Object[] connectionConfig) {
        this.elements = connectionConfig;
        this.offset = i;
        this.size = 1;
    }

    @Override
    public final Object get(int i2) {
        IndexChecks.checkElementIndex(i2, this.size);
        // Elements sit at stride 2 from offset: with {k, v}, offset 0 yields k and offset 1 yields
        // v. Only index 0 passes the check, since size is 1.
        Object element = elements[(i2 * 2) + offset];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
