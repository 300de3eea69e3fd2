/*
 * A ListIterator over a WrappedList that forwards each operation to an underlying ListIterator.
 * checkUpdate runs before every forwarded call. When an add turns an empty list into a non-empty
 * one, the owning list is notified.
 */
package app.core;

import java.util.List;
import java.util.ListIterator;

public final class ListIteratorWrapper
extends WrappedIterator
implements ListIterator {
    public final WrappedList list;

    public ListIteratorWrapper(WrappedList list) {
        super(list);
        this.list = list;
    }

    /**
     * Starts the underlying iterator at index, taken from listIterator on the list's source. The
     * other constructor leaves that choice to the superclass.
     */
    public ListIteratorWrapper(WrappedList list, int index) {
        super(list, ((List)list.source).listIterator(index));
        this.list = list;
    }

    @Override
    public final void add(Object object) {
        WrappedList wrappedList = this.list;
        // Emptiness must be read before the add. Read afterwards, it would always be false, and
        // the notification would never fire.
        boolean empty = wrappedList.isEmpty();
        this.checkUpdate();
        ((ListIterator)this.delegate).add(object);
        ((CalendarUiState)wrappedList.state).getClass();
        // notifyAdded fires only on the change from empty to non-empty. Adding to a list that
        // already has one or more elements sends nothing.
        if (empty) {
            wrappedList.notifyAdded();
        }
    }

    @Override
    public final boolean hasPrevious() {
        this.checkUpdate();
        return ((ListIterator)this.delegate).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        this.checkUpdate();
        return ((ListIterator)this.delegate).nextIndex();
    }

    @Override
    public final Object previous() {
        this.checkUpdate();
        return ((ListIterator)this.delegate).previous();
    }

    @Override
    public final int previousIndex() {
        this.checkUpdate();
        return ((ListIterator)this.delegate).previousIndex();
    }

    @Override
    public final void set(Object object) {
        // set replaces the element and sends no notification, because the list's size does not
        // change.
        this.checkUpdate();
        ((ListIterator)this.delegate).set(object);
    }
}
