package app.login;

import base.Unit;

import continuation.Continuation;

import coroutine.impl.ArityLambda;

import fn.Function2;

import pointer.PointerScope;

import app.core.ResultUtils;

/**
 * Suspend lambda that does nothing apart from rethrowing a failed result passed in.
 */
public final class StartupCollector extends ArityLambda implements Function2 {
    public StartupCollector(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Always creates the new instance with arity 2, whatever arity this instance was built
        // with.
        return new StartupCollector(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartupCollector) create((PointerScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result throws here. A success returns Unit at once.
        ResultUtils.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
