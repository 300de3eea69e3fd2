/*
 * Click handler that, when run, passes the item at a fixed index of a shared list to a
 * one-argument callback.
 */
package app.payment.ui;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function0 {

    public final Function1 onClick;
    public final ArrayList items;
    public final int index;

    public ItemClickAction(Function1 onClick, ArrayList items, int index) {
        this.onClick = onClick;
        this.items = items;
        this.index = index;
    }

    @Override
    public Object invoke() {
        // The list is read at click time, not at construction, so the handler gets the element
        // held then. An index outside the list throws IndexOutOfBoundsException.
        Object item = items.get(index);
        onClick.invoke(item);
        return Unit.INSTANCE;
    }
}
