/*
 * Error handler that ignores the incoming Throwable, calls the ApplyCurrentFlow callback with
 * null, and returns true. create keeps only the callback, so nothing of the Throwable reaches the
 * body.
 */
package app.map;

import kotlin.ResultKt;

import app.map.ApplyCurrentFlow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ErrorCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApplyCurrentFlow callback;

    public ErrorCallback(ApplyCurrentFlow callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ErrorCallback(callback, continuation);
    }

    @Override
    public final Object invoke(Object throwable, Object continuation) {
        ErrorCallback handler = (ErrorCallback) create((Throwable) throwable, (Continuation<?>) continuation);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        // invoke returns its own Boolean.TRUE; the body's result is discarded.
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object raw) {
        ResultKt.throwOnFailure(raw);
        callback.invoke(null);
        return Boolean.TRUE;
    }
}
