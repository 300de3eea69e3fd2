/*
 * Two-argument suspend lambda that ignores its first argument and, once run, rethrows a failed
 * incoming result or else returns Unit with no other effect.
 */
package app.coroutine;

import app.core.ResultUtils;

import kotlin.Unit;

public final class RetryUnitFunction2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public RetryUnitFunction2(int i, kotlin.coroutines.Continuation d_) {
        super(i, d_);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation d_) {
        return new RetryUnitFunction2(2, d_);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create discards obj, so whatever is passed first has no bearing on the outcome; only the
        // continuation is kept.
        return ((RetryUnitFunction2) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
