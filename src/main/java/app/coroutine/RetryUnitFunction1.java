package app.coroutine;

import app.core.ResultUtils;

import Zg.z_2;

import kotlin.jvm.functions.Function1;

public final class RetryUnitFunction1 extends gh.i_2 implements Function1 {
    public RetryUnitFunction1(int i, eh.d_2 d_) {
        super(i, d_);
    }

    @Override
    public final eh.d_2 create(eh.d_2 d_) {
        return new RetryUnitFunction1(1, d_);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure from the resumed result; otherwise it completes with unit and does
        // nothing else.
        ResultUtils.throwOnFailure(result);
        return z_2.a;
    }

    @Override
    public final Object invoke(Object obj) {
        return ((RetryUnitFunction1) create((eh.d_2) obj)).invokeSuspend(z_2.a);
    }
}
