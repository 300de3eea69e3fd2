package app.navigation;

import channels.Channel;

import scheduling.GlobalContext;

import app.core.Channels;
import app.core.ScopeFactory;
import app.core.threading.RentNavigator;
import app.core.threading.ThreadingConfig;
import app.functions.AppLoggerHolder;
import app.functions.CoroutineContextProvider;
import app.functions.CoroutineLauncher;
import app.ui.state.BuildersKt;
import app.ui.state.Flow;

/**
 * Sends toast events through a channel so that collectors receive each one once, in order.
 */
public final class NavigationDispatcher {
    public final RentNavigator scope;
    public final Channel channel;
    public final Flow events;

    public NavigationDispatcher() {
        CoroutineContextProvider contextProvider = CoroutineLauncher.createContext();
        GlobalContext globalContext = AppLoggerHolder.globalContext;
        this.scope = CoroutineLauncher.createScope(ScopeFactory.create(contextProvider, ThreadingConfig.main.immediate));
        // Every event goes to a single collector through receiveAsFlow.
        this.channel = Channels.create(-2, 0, 6);
        this.events = BuildersKt.receiveAsFlow(this.channel);
    }

    /**
     * Sending happens in a coroutine on the main immediate dispatcher, so callers never block.
     */
    public final void dispatch(ToastData data) {
        SendToastCoroutine toastCoroutine = new SendToastCoroutine(this, data, null);
        CoroutineLauncher.launch(this.scope, null, 0, toastCoroutine, 3);
    }
}
