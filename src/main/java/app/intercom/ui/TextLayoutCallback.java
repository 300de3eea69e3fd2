package app.intercom.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextLayoutResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A rich text's layout callback, kind 1 of the merged app.intercom.ui.ValueChangeCallback: the new
 * text layout is kept in the state (where the link taps look it up) and then passed on to the
 * caller's callback.
 */
public final class TextLayoutCallback implements Function1 {
    public final MutableState state;
    public final Function1 onChange;
    public final int kind;

    public TextLayoutCallback(MutableState state, Function1 onChange, int kind) {
        this.state = state;
        this.onChange = onChange;
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object layout) {
        TextLayoutResult result = (TextLayoutResult) layout;
        this.state.setValue(result);
        this.onChange.invoke(result);
        return Unit.INSTANCE;
    }
}
