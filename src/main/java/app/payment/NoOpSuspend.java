/*
 * Coroutine body that ignores its AddPaymentCardResult argument and always completes with true,
 * after first rethrowing any failed resume result.
 */
package app.payment;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.paymentcard.AddPaymentCardResult;

public final class NoOpSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Always passes arity 2, matching the two-argument invoke that takes the result plus the
        // continuation.
        return new NoOpSuspend(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NoOpSuspend) create((AddPaymentCardResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Boolean.TRUE;
    }

    public NoOpSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
