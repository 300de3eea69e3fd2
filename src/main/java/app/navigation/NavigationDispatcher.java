/*
 * Queues toast events for the UI. dispatch launches a SendToastCoroutine in a main-thread scope
 * for each ToastData, and events exposes the channel as a flow that hands each queued item to one
 * collector.
 */
package app.navigation;

import kotlinx.coroutines.channels.Channel;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.CompletableJob;
import app.functions.CoroutineLauncher;

import kotlinx.coroutines.flow.Flow;

public final class NavigationDispatcher {
    public final CoroutineScope scope;
    public final Channel channel;
    public final Flow events;

    public NavigationDispatcher() {
        CompletableJob contextProvider = CoroutineLauncher.createContext();
        CoroutineDispatcher globalContext = Dispatchers.getDefault();
        this.scope = CoroutineLauncher.createScope(contextProvider.plus(Dispatchers.getMain().getImmediate()));
        // -2 is Channel.BUFFERED; with SUSPEND a full buffer makes the sending coroutine wait, so
        // toasts are not dropped while no one collects.
        this.channel = ChannelKt.Channel(-2, BufferOverflow.SUSPEND, null);
        this.events = FlowKt.receiveAsFlow(this.channel);
    }

    public final void dispatch(ToastData data) {
        SendToastCoroutine toastCoroutine = new SendToastCoroutine(this, data, null);
        CoroutineLauncher.launch(this.scope, null, 0, toastCoroutine, 3);
    }
}
