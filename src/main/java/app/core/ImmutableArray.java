/*
 * A list over the first length slots of an array that the constructor stores without copying, with
 * EMPTY as a shared zero-length instance. The ChatSdk overrides expose that array, its length and
 * a start offset of 0.
 */
package app.core;

import java.util.Objects;

public final class ImmutableArray extends ChatSdk {
    public static final ImmutableArray EMPTY = new ImmutableArray(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    public ImmutableArray(int length, Object[] elements) {
        this.elements = elements;
        this.length = length;
    }

    @Override // java.util.List
    public final Object get(int index) {
        O7.E2_2.c(index, this.length);
        Object obj = this.elements[index];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override // app.core.ChatSdk
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override // app.core.ChatSdk
    public final int partialLength() {
        return this.length;
    }

    @Override // app.core.ChatSdk
    public final int getOffset() {
        return 0;
    }

    @Override // java.util.Collection, java.util.List
    public final int size() {
        return this.length;
    }

    @Override // app.core.ChatSdk
    public final int copyInto(int offset, Object[] target) {
        Object[] source = this.elements;
        int count = this.length;
        System.arraycopy(source, 0, target, offset, count);
        return offset + count;
    }
}
