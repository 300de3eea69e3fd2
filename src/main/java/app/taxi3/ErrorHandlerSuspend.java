/*
 * Suspend lambda that receives a Throwable and answers TRUE, without reading or rethrowing the
 * throwable itself.
 */
package app.taxi3;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ErrorHandlerSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public ErrorHandlerSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Always rebuilds with arity 2, whatever arity the original got, and drops the throwable
        // argument.
        return new ErrorHandlerSuspend(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((ErrorHandlerSuspend) create((Throwable) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // The result is TRUE whatever invokeSuspend produced.
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Boolean.TRUE;
    }
}
