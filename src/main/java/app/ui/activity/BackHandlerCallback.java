package app.ui.activity;

import D0.MutableState;
import g.OnBackCallback;
import ph.Function0;

/**
 * The handler is read from state at every press, so the latest one runs without re-registering.
 */
public final class BackHandlerCallback extends OnBackCallback {
    public final MutableState enabledState;

    public BackHandlerCallback(MutableState mutableState, boolean enabled) {
        super(enabled);
        this.enabledState = mutableState;
    }

    @Override
    public final void handleOnBackPressed() {
        ((Function0) this.enabledState.getValue()).invoke();
    }
}
