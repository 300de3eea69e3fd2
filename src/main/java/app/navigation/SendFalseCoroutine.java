/*
 * Fixes ChannelSendLambda to the owner's requestChannel and the value false. A run suspends until
 * that channel takes the false.
 */
package app.navigation;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.channels.SendChannel;

/**
 * Sends false to the controller's request channel.
 */
public final class SendFalseCoroutine extends ChannelSendLambda {
    public final NavigationController owner;

    public SendFalseCoroutine(NavigationController owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> completion) {
        // Keeps the same owner and binds the copy to the new completion, so each run starts at
        // label 0.
        return new SendFalseCoroutine(this.owner, completion);
    }

    @Override
    public final SendChannel channel() {
        return this.owner.requestChannel;
    }

    @Override
    public final Object value() {
        return Boolean.FALSE;
    }
}
