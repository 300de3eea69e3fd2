package app.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Side effect of a back handler: after each composition the callback is enabled or disabled as
 * the handler's enabled flag says.
 */
public final class BackCallbackEnabler implements Function0 {
    public final BackHandlerCallback callback;
    public final boolean enabled;

    public BackCallbackEnabler(BackHandlerCallback callback, boolean enabled) {
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        this.callback.setEnabled(this.enabled);
        return Unit.INSTANCE;
    }
}
