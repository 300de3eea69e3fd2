/*
 * Suspend lambda that takes only its continuation and, when run, rethrows any failure passed to
 * its body and otherwise finishes at once with Unit.
 */
package app.coroutine;

import app.core.ResultUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class RetryAsyncUnitAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    public RetryAsyncUnitAction(int i, kotlin.coroutines.Continuation d_) {
        super(i, d_);
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation d_) {
        return new RetryAsyncUnitAction(1, d_);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call builds a fresh instance on the given continuation and starts its body with
        // Unit, so no state carries over between calls.
        return ((RetryAsyncUnitAction) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
