package app.auth.sms;

import java.util.List;

import kotlin.jvm.functions.Function1;

import Zg.z_2;

/**
 * Acts on the list entry just after index. Every mode does the same thing.
 */
public final class ItemInvokeAction implements Function1 {
    public final int mode;
    public final List items;
    public final int index;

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
                    // index + 1 must be less than the list size, so building this for the last
                    // entry throws IndexOutOfBoundsException when invoked.
                    int next = this.index + 1;
                    ((U0.q_2) this.items.get(next)).b();
                    return z_2.a;
                }
            case 1:
                {
                    int next = this.index + 1;
                    ((U0.q_2) this.items.get(next)).b();
                    return z_2.a;
                }
            default:
                {
                    int next = this.index + 1;
                    ((U0.q_2) this.items.get(next)).b();
                    return z_2.a;
                }
        }
    }
}
