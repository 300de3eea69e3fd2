/*
 * Exposes one slot of a shared array as an indexable view: the constructor keeps the array and an
 * offset, size is always 1, and get reads slot 2·index + offset.
 */
package O7;

import java.util.Objects;

public final class b5_2 extends V4_2 {
    public final transient Object[] c;
    public final transient int d;
    public final transient int e;

    public b5_2(int offset, Object[] array) {
        this.c = array;
        this.d = offset;
        e = 1;
    }

    @Override
    public final Object get(int index) {
        V2_2.a(index, e);
        // Elements sit at every second slot, starting at the offset.
        int position = index + index + d;
        // With index 0 and offset 3, this reads c[3].
        Object element = this.c[position];
        // A null slot throws NullPointerException instead of being returned.
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return e;
    }
}
