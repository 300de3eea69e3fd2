/*
 * Records which OTP digit holds focus in a MutableIntState shared by all the digits.
 */
package app.intercom.ui;

import kotlin.Unit;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.focus.FocusStateImpl;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function1;

public final class FocusChangeHandler implements Function1 {
    public final int index;
    public final boolean enabled;
    public final MutableIntState digitInFocus$delegate;

    public FocusChangeHandler(int i, boolean z, MutableIntState mutableIntState) {
        this.index = i;
        this.enabled = z;
        this.digitInFocus$delegate = mutableIntState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        FocusStateImpl focusState = (FocusStateImpl) (FocusState) obj;
        // A focused field writes its own index. Losing focus writes -1 only when enabled;
        // otherwise the stored index stays as it was.
        if (focusState.isFocused()) {
            ((MutableIntState) this.digitInFocus$delegate).setIntValue(this.index);
        } else if (!focusState.isFocused() && this.enabled) {
            ((MutableIntState) this.digitInFocus$delegate).setIntValue(-1);
        }
        return Unit.INSTANCE;
    }
}
