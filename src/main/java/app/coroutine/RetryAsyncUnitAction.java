package app.coroutine;

import app.core.ResultUtils;

import Zg.z_2;

import kotlin.jvm.functions.Function1;

public final class RetryAsyncUnitAction extends gh.i_2 implements Function1 {
    public RetryAsyncUnitAction(int i, eh.d_2 d_) {
        super(i, d_);
    }

    @Override
    public final eh.d_2 create(eh.d_2 d_) {
        return new RetryAsyncUnitAction(1, d_);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Has no action besides propagating a failure, so it serves as an empty async step.
        ResultUtils.throwOnFailure(result);
        return z_2.a;
    }

    @Override
    public final Object invoke(Object obj) {
        return ((RetryAsyncUnitAction) create((eh.d_2) obj)).invokeSuspend(z_2.a);
    }
}
