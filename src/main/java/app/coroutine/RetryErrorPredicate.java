package app.coroutine;

import app.core.ResultUtils;

import Zg.z_2;

public final class RetryErrorPredicate extends gh.i_2 implements ph.d_2 {
    public RetryErrorPredicate(int i, eh.d_2 d_) {
        super(i, d_);
    }

    @Override
    public final eh.d_2 create(Object obj, eh.d_2 d_) {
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
        // The first argument must be a Throwable, or this cast fails.
        return ((RetryErrorPredicate) create((Throwable) obj, (eh.d_2) obj2)).invokeSuspend(z_2.a);
    }
}
