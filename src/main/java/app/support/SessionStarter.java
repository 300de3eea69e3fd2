package app.support;

import kotlin.ResultKt;
import app.functions.CoroutineLauncher;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that, given a CoroutineScope, starts two child coroutines. IntercomLoginObserver
 * receives the handler StateFlow and ChatLogCollector receives the flow. create passes both
 * captured values and the new scope into a fresh instance, and invoke runs the body at once.
 */
public final class SessionStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final StateFlow handler;
    public final Flow flow;

    public SessionStarter(Flow flow, StateFlow handler, Continuation completion) {
        super(2, completion);
        this.handler = handler;
        this.flow = flow;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        StateFlow handler = this.handler;
        SessionStarter sessionStarter = new SessionStarter(flow, handler, completion);
        // The scope is attached after construction because the constructor takes only the flow,
        // the handler and the continuation.
        sessionStarter.scope = scope;
        return sessionStarter;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SessionStarter sessionStarter = (SessionStarter) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        sessionStarter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // Both launches reuse the scope captured by create, and the body returns Unit without
        // waiting for either child.
        CoroutineLauncher.launch(scope, null, 0, new IntercomLoginObserver(handler, null), 3);
        CoroutineLauncher.launch(scope, null, 0, new ChatLogCollector(flow, null), 3);
        return Unit.INSTANCE;
    }
}
