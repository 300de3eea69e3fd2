/*
 * Fixes ChannelSendLambda to the dispatcher's channel and the toast data given at construction. A
 * run suspends until the channel accepts the toast.
 */
package app.navigation;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.channels.SendChannel;

/**
 * Sends a toast to the dispatcher's channel, which its events flow hands to one collector.
 */
public final class SendToastCoroutine extends ChannelSendLambda {
    public final NavigationDispatcher owner;
    public final ToastData data;

    public SendToastCoroutine(NavigationDispatcher owner, ToastData data, Continuation completion) {
        super(completion);
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> completion) {
        // The copy carries the same owner and data, so every run sends this toast from label 0.
        return new SendToastCoroutine(this.owner, this.data, completion);
    }

    @Override
    public final SendChannel channel() {
        return this.owner.channel;
    }

    @Override
    public final Object value() {
        return this.data;
    }
}
