/*
 * Focus callback that asks the FocusRequester just after its own position in the list to take
 * focus. All three mode branches do the same thing, and the invoke argument is not read.
 */
package app.auth.sms;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ItemInvokeAction implements Function1 {
    public final int mode;
    public final List items;
    public final int index;

    /**
     * The parameter order is index, mode, list, which differs from the order of the fields.
     */
    public ItemInvokeAction(int index, int mode, List list) {
        this.mode = mode;
        this.items = list;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                {
                    // The list must hold at least index + 2 entries. For the last field, such as
                    // index 5 in a list of 6, get(6) throws IndexOutOfBoundsException.
                    int next = this.index + 1;
                    ((androidx.compose.ui.focus.FocusRequester) this.items.get(next)).requestFocus();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int next = this.index + 1;
                    ((androidx.compose.ui.focus.FocusRequester) this.items.get(next)).requestFocus();
                    return Unit.INSTANCE;
                }
            default:
                {
                    int next = this.index + 1;
                    ((androidx.compose.ui.focus.FocusRequester) this.items.get(next)).requestFocus();
                    return Unit.INSTANCE;
                }
        }
    }
}
