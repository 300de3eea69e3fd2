package app.ui.corporate;

import Eh.V0_2;

import N7.m0_2;

import Zg.z_2;

import coroutine.impl.i_2;

import kotlin.jvm.functions.Function1;

/**
 * Sets the view model's loading flag to true when run; it takes no argument other than the
 * continuation.
 */
public final class EnableFlagLambda extends i_2 implements Function1 {
    public final AccountDeleteViewModel $tmp0_rcvr;

    public EnableFlagLambda(AccountDeleteViewModel viewModel, eh.d_2 continuation) {
        super(1, continuation);
        this.$tmp0_rcvr = viewModel;
    }

    @Override
    public final eh.d_2 create(eh.d_2 continuation) {
        return new EnableFlagLambda(this.$tmp0_rcvr, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call makes a fresh instance, so runs don't share state.
        return ((EnableFlagLambda) create((eh.d_2) obj)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0_2.c(obj);
        V0_2 loading = this.$tmp0_rcvr.loading;
        Boolean value = Boolean.TRUE;
        loading.getClass();
        loading.p(null, value);
        return z_2.a;
    }
}
