/*
 * A back-pressed callback that reads the current Function0 from the given State on each press and
 * invokes it. The handler that runs is always the one held by the state at press time, even if it
 * changed after registration.
 */
package app.ui.activity;

import androidx.compose.runtime.State;
import androidx.activity.OnBackPressedCallback;
import kotlin.jvm.functions.Function0;

public final class BackHandlerCallback extends OnBackPressedCallback {
    public final State enabledState;

    public BackHandlerCallback(State mutableState, boolean enabled) {
        super(enabled);
        this.enabledState = mutableState;
    }

    @Override
    public final void handleOnBackPressed() {
        ((Function0) this.enabledState.getValue()).invoke();
    }
}
