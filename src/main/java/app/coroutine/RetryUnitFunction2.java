package app.coroutine;

import app.core.ResultUtils;

import Zg.z_2;

public final class RetryUnitFunction2 extends gh.i_2 implements ph.d_2 {
    public RetryUnitFunction2(int i, eh.d_2 d_) {
        super(i, d_);
    }

    @Override
    public final eh.d_2 create(Object obj, eh.d_2 d_) {
        // The argument is ignored; new instances always have arity 2.
        return new RetryUnitFunction2(2, d_);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Propagates a failure and otherwise returns unit, so it does nothing.
        ResultUtils.throwOnFailure(result);
        return z_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RetryUnitFunction2) create(obj, (eh.d_2) obj2)).invokeSuspend(z_2.a);
    }
}
