package app.ui.wrappers;

import kotlin.jvm.functions.Function1;

/**
 * Tag 0 and tag 1 run the same code as the default branch, so the tag has no effect on behaviour.
 */
public final class CallbackWrapper implements Function1 {
    // every tag runs the same callback; only the argument type differs
    public final int tag;
    public final U0.q_2 callback;
    @Override
    public final Object invoke(final Object o) {
        // The argument o is ignored in every branch.
        switch (this.tag) {
            case 0: {
                this.callback.b();
                return Zg.z_2.a;
            }
            case 1: {
                this.callback.b();
                return Zg.z_2.a;
            }
            default: {
                this.callback.b();
                return Zg.z_2.a;
            }
        }
    }
    
    public CallbackWrapper(final U0.q_2 callback, final int tag) {
        this.tag = tag;
        this.callback = callback;
    }
}
