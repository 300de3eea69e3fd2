/*
 * Backs an immutable list with an array whose first length slots hold the elements, and exposes
 * that range for direct copying and reading.
 */
package app.ui.payment;

public final class RegularImmutableList extends ImmutableList {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(0, new Object[0]);
    public final transient Object[] array;
    public final transient int length;

    public RegularImmutableList(int length, Object[] array) {
        this.array = array;
        this.length = length;
    }

    @Override
    public final int copyIntoArray(Object[] dest) {
        // Copies only the first length slots into dest, starting at 0, and returns that count, so
        // dest must hold at least length slots.
        System.arraycopy(this.array, 0, dest, 0, this.length);
        return this.length;
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, this.length);
        Object element = this.array[index];
        // Throws NullPointerException if the stored element is null.
        element.getClass();
        return element;
    }

    @Override
    public final int getArrayEnd() {
        return this.length;
    }

    @Override
    public final int getArrayOffset() {
        return 0;
    }

    @Override
    public final Object[] getArray() {
        return this.array;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
