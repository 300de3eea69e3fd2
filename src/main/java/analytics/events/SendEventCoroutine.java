/*
 * Coroutine body that performs one analytics send for EventDispatcher: it reads the event's
 * params, has the dispatcher's factory build a record from the event and those params, and passes
 * that record to the dispatcher's tracker.
 */
package analytics.events;

import kotlinx.coroutines.CoroutineScope;

import app.core.AnalyticsEvent;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import analytics.AnalyticsTracker;

import java.util.Map;

public final class SendEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsEvent event;
    public final EventDispatcher sender;

    public SendEventCoroutine(EventDispatcher eventDispatcher, AnalyticsEvent analyticsEvent, Continuation continuation) {
        super(2, continuation);
        this.sender = eventDispatcher;
        this.event = analyticsEvent;
    }

    /**
     * The incoming value is ignored; each copy keeps the same dispatcher and event and takes only
     * the new continuation.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SendEventCoroutine(this.sender, this.event, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SendEventCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine is resumed with a failure result, before any tracking happens.
        ResultKt.throwOnFailure(result);
        EventDispatcher eventDispatcher = this.sender;
        AnalyticsTracker analyticsTracker = eventDispatcher.sender;
        AnalyticsEvent analyticsEvent = this.event;
        // params() is evaluated here, inside the coroutine, not at the moment dispatch was called.
        Map paramsMap = analyticsEvent.params();
        analyticsTracker.track(eventDispatcher.store.create(analyticsEvent, paramsMap));
        return Unit.INSTANCE;
    }
}
