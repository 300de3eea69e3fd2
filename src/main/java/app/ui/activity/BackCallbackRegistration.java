package app.ui.activity;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function1;

/**
 * Disposable effect of a back handler: the callback is added to the dispatcher for the lifecycle
 * owner, and removed when the effect leaves the composition or its keys change.
 */
public final class BackCallbackRegistration implements Function1 {
    public final OnBackPressedDispatcher dispatcher;
    public final LifecycleOwner lifecycleOwner;
    public final BackHandlerCallback callback;

    public BackCallbackRegistration(OnBackPressedDispatcher dispatcher, LifecycleOwner lifecycleOwner, BackHandlerCallback callback) {
        this.dispatcher = dispatcher;
        this.lifecycleOwner = lifecycleOwner;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        DisposableEffectScope scope = (DisposableEffectScope) obj;
        this.dispatcher.addCallback(this.lifecycleOwner, this.callback);
        final BackHandlerCallback registered = this.callback;
        return new DisposableEffectResult() {
            @Override
            public void dispose() {
                registered.remove();
            }
        };
    }
}
