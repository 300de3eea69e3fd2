package app.subscription;

import N7.m0_2;

import Zg.z_2;

/**
 * Error handler suspend block; it receives the Throwable but only clears the loading flag.
 */
public final class HideLoadingOnErrorLambda extends gh.i_2 implements ph.d_2 {
    public HideLoadingOnErrorLambda(SubscriptionViewModel subscriptionViewModel, eh.d_2 continuation) {
        super(2, continuation);
        this.viewModel = subscriptionViewModel;
    }

    public final SubscriptionViewModel viewModel;

    @Override
    public final eh.d_2 create(Object obj, eh.d_2 continuation) {
        return new HideLoadingOnErrorLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HideLoadingOnErrorLambda) create((Throwable) obj, (eh.d_2) obj2)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0_2.c(obj);
        this.viewModel.loadingState.p(null, false);
        // Returning FALSE signals the error was not treated as a success.
        return Boolean.FALSE;
    }
}
