/*
 * Exposes a fixed array of enum constants as a read-only list in which each constant's position is
 * its ordinal. contains and indexOf skip scanning: they read the slot at the element's ordinal and
 * accept only that identical object. Serialization replaces the list with a proxy that records the
 * enum class instead of the array.
 */
package app.enums;

import collections.AbstractListBase;
import collections.ArrayUtils;

import java.io.Serializable;

/**
 * Read-only list over an array of enum constants, indexed by ordinal.
 */
public final class EnumEntriesList extends AbstractListBase<Enum<?>>
        implements EnumConstantList, Serializable {

    public final Enum<?>[] entries;

    public EnumEntriesList(Enum<?>[] entries) {
        super(0);
        this.entries = entries;
    }

    @Override
    public boolean contains(Object element) {
        if (!(element instanceof Enum<?>)) {
            return false;
        }
        Enum<?> enumElement = (Enum<?>) element;
        // The check is reference equality with the slot at this ordinal, so a constant of another
        // enum type that shares the ordinal does not count as a member.
        return ((Enum<?>)ArrayUtils.elementAt(enumElement.ordinal(), entries)) == element;
    }

    @Override
    public int getSize() {
        return entries.length;
    }

    @Override
    public Enum<?> get(int index) {
        Enum<?>[] entries = this.entries;
        int size = entries.length;
        // An index outside 0 to size minus one throws IndexOutOfBoundsException; any other index
        // returns the array slot directly.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(org.bouncycastle.jcajce.provider.asymmetric.a_2.d(index, size, "index: ", ", size: "));
        }
        return entries[index];
    }

    @Override
    public int indexOf(Object element) {
        if (!(element instanceof Enum<?>)) {
            return -1;
        }
        Enum<?> enumElement = (Enum<?>) element;
        int ordinal = enumElement.ordinal();
        return ((Enum<?>)ArrayUtils.elementAt(ordinal, entries)) == element ? ordinal : -1;
    }

    @Override
    public int lastIndexOf(Object element) {
        if (!(element instanceof Enum<?>)) {
            return -1;
        }
        // Delegates to indexOf, which can only report the element's ordinal, so the first and last
        // index always coincide.
        return indexOf((Enum<?>) element);
    }

    private Object writeReplace() {
        return new EnumEntriesSerialized(entries);
    }
}
