/*
 * Marks a WrappedList as RandomAccess and passes each constructor argument straight to
 * WrappedList.
 */
package app.core;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessWrapper
extends WrappedList
implements RandomAccess {
    public RandomAccessWrapper(CalendarUiState state, Object source, List delegate, WrappedList parent) {
        super(state, source, delegate, parent);
    }
}
