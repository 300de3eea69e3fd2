/*
 * Fixes ChannelSendLambda to the owner's resultChannel and the request given at construction. A
 * run suspends until that channel takes the request.
 */
package app.navigation;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.channels.SendChannel;

/**
 * Sends a navigation request to the controller's result channel, which its results flow hands to one collector.
 */
public final class SendNavigationCoroutine extends ChannelSendLambda {
    public final NavigationController owner;
    public final NavigationRequest request;

    public SendNavigationCoroutine(NavigationController owner, NavigationRequest request, Continuation completion) {
        super(completion);
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> completion) {
        // The copy carries the same owner and request, so a fresh run sends the identical request
        // from label 0.
        return new SendNavigationCoroutine(this.owner, this.request, completion);
    }

    @Override
    public final SendChannel channel() {
        return this.owner.resultChannel;
    }

    @Override
    public final Object value() {
        return this.request;
    }
}
