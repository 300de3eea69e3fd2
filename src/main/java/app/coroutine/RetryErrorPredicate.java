/*
 * Two-argument suspend lambda that takes a Throwable and a continuation and answers false for
 * every error. It first rethrows any failure passed to its body. create drops the error argument,
 * so the answer never depends on it.
 */
package app.coroutine;

import app.core.ResultUtils;

import kotlin.Unit;

public final class RetryErrorPredicate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public RetryErrorPredicate(int i, kotlin.coroutines.Continuation d_) {
        super(i, d_);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation d_) {
        return new RetryErrorPredicate(2, d_);
    }

    // Never retries on the given error.
    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        return Boolean.FALSE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Throwable, so passing anything else throws
        // ClassCastException before the body runs.
        return ((RetryErrorPredicate) create((Throwable) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
