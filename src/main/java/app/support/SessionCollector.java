/*
 * Coroutine body that, given a CoroutineScope, starts three child coroutines in it.
 * SupportSessionStarter and ChatLogStarter both receive the same flow, and IntercomUserObserver
 * receives the listener StateFlow. create binds the scope to a fresh copy, and invoke runs the
 * body at once.
 */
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

public final class SessionCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Flow flow;
    public final StateFlow listener;

    public SessionCollector(Flow flow, StateFlow listener, Continuation completion) {
        super(2, completion);
        this.flow = flow;
        this.listener = listener;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        SessionCollector sessionCollector = new SessionCollector(flow, listener, completion);
        // Kept for invokeSuspend, which casts it back to CoroutineScope.
        sessionCollector.scope = scope;
        return sessionCollector;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SessionCollector sessionCollector = (SessionCollector) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        sessionCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        Flow flow;
        // The flow is read once into a local here and reused by the third launch. invokeSuspend
        // does not wait on the launched work and returns Unit right after the three calls.
        CoroutineLauncher.launch(scope, null, 0, new SupportSessionStarter(flow = this.flow, null), 3);
        CoroutineLauncher.launch(scope, null, 0, new IntercomUserObserver(listener, null), 3);
        CoroutineLauncher.launch(scope, null, 0, new ChatLogStarter(flow, null), 3);
        return Unit.INSTANCE;
    }
}
