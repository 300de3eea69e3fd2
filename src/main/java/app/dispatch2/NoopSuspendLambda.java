/*
 * Two-argument coroutine body that does nothing beyond rethrowing a failed resume result and
 * returning Unit.
 */
package app.dispatch2;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NoopSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public NoopSuspendLambda(final int arity, final Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public Continuation create(final Object obj, final Continuation continuation) {
        // Copies always take arity 2, whatever arity the original was built with, and the scope
        // argument is dropped.
        return new NoopSuspendLambda(2, continuation);
    }

    @Override
    public Object invoke(final Object obj, final Object obj2) {
        return ((NoopSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(final Object obj) {
        // Without a failure this returns Unit at once and never suspends.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
