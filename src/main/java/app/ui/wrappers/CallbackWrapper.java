/*
 * Adapts a FocusRequester to a one-argument function. Invoking it ignores the argument, calls
 * requestFocus on the stored requester and returns Unit.INSTANCE.
 */
package app.ui.wrappers;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackWrapper implements Function1 {
    // every tag runs the same callback; only the argument type differs
    public final int tag;
    public final FocusRequester callback;
    @Override
    public final Object invoke(final Object o) {
        switch (this.tag) {
            case 0: {
                this.callback.requestFocus();
                return Unit.INSTANCE;
            }
            case 1: {
                this.callback.requestFocus();
                return Unit.INSTANCE;
            }
            default: {
                this.callback.requestFocus();
                return Unit.INSTANCE;
            }
        }
    }
    
    /**
     * The requester is stored without a check, so a null requester makes invoke throw a
     * NullPointerException at requestFocus.
     */
    public CallbackWrapper(final FocusRequester callback, final int tag) {
        this.tag = tag;
        this.callback = callback;
    }
}
