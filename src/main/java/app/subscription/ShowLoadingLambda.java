package app.subscription;

import N7.m0_2;

import Zg.z_2;

import kotlin.jvm.functions.Function1;

/**
 * One-argument suspend block that turns on the loading flag before work starts.
 */
public final class ShowLoadingLambda extends gh.i_2 implements Function1 {
    public ShowLoadingLambda(SubscriptionViewModel subscriptionViewModel, eh.d_2 continuation) {
        super(1, continuation);
        this.viewModel = subscriptionViewModel;
    }

    public final SubscriptionViewModel viewModel;

    @Override
    public final eh.d_2 create(eh.d_2 continuation) {
        return new ShowLoadingLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ShowLoadingLambda) create((eh.d_2) obj)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0_2.c(obj);
        // Sets loading to true; HideLoadingOnErrorLambda sets it back to false when an error comes
        // in.
        this.viewModel.loadingState.p(null, true);
        return z_2.a;
    }
}
