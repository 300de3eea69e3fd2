package app.ui.components2;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The index of the selected item in the pager's item list (the argument is not read), -1 when
 * the list doesn't hold it: kind 6 of the merged app.payment.auth.MultiActionCallback.
 */
public final class SelectedItemIndex implements Function1 {
    public final int kind;
    public final Object items;
    public final Object item;

    public SelectedItemIndex(int kind, Object items, Object item) {
        this.kind = kind;
        this.items = items;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        return Integer.valueOf(((List) this.items).indexOf(this.item));
    }
}
