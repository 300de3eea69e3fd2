/*
 * One-argument callback whose behavior depends on kind. For kind 0, state holds a callback; for
 * any other kind, state holds a Boolean.
 */
package app.map;

import androidx.compose.ui.focus.FocusState;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class StateToggleAdapter implements Function1 {
    public final Function0 onToggle;
    public final MutableState state;
    public final int kind;

    public StateToggleAdapter(Function0 onToggle, MutableState state, int kind) {
        this.kind = kind;
        this.onToggle = onToggle;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            // Kind 0: onToggle runs first, then the function stored in state receives the Boolean.
            case 0:
                Boolean value = (Boolean) p1;
                this.onToggle.invoke();
                Function1 callback = (Function1) this.state.getValue();
                callback.invoke(value);
                return kotlin.Unit.INSTANCE;
            default:
                // Any other kind treats the argument as a FocusState and stores whether it is
                // focused. onToggle runs only when that stored value is true; losing focus just
                // stores false.
                FocusState event = (FocusState) p1;
                Boolean focused = event.isFocused();
                this.state.setValue(focused);
                if (!((Boolean) this.state.getValue()).booleanValue()) {
                    return kotlin.Unit.INSTANCE;
                }
                this.onToggle.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
