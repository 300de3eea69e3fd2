/*
 * Suspend lambda that takes only its continuation; its body rethrows a failed incoming result and
 * otherwise returns Unit without doing anything else.
 */
package app.coroutine;

import app.core.ResultUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class RetryUnitFunction1 extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    public RetryUnitFunction1(int i, kotlin.coroutines.Continuation d_) {
        super(i, d_);
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation d_) {
        return new RetryUnitFunction1(1, d_);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // invoke builds a new instance around the given continuation and runs it with Unit as the
        // starting result, so each call is independent.
        return ((RetryUnitFunction1) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
