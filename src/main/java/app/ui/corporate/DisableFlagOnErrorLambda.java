package app.ui.corporate;

import Eh.V0_2;

import N7.m0_2;

import Zg.z_2;

import coroutine.impl.i_2;

/**
 * Error handler that clears the loading flag; it ignores the Throwable.
 */
public final class DisableFlagOnErrorLambda extends i_2 implements ph.d_2 {
    public final AccountDeleteViewModel $tmp0_rcvr;

    public DisableFlagOnErrorLambda(AccountDeleteViewModel viewModel, eh.d_2 continuation) {
        super(2, continuation);
        this.$tmp0_rcvr = viewModel;
    }

    @Override
    public final eh.d_2 create(Object obj, eh.d_2 continuation) {
        return new DisableFlagOnErrorLambda(this.$tmp0_rcvr, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DisableFlagOnErrorLambda) create((Throwable) obj, (eh.d_2) obj2)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0_2.c(obj);
        V0_2 loading = this.$tmp0_rcvr.loading;
        Boolean value = Boolean.FALSE;
        loading.getClass();
        loading.p(null, value);
        // Returns FALSE, not Unit, so callers get the flag value just set.
        return value;
    }
}
