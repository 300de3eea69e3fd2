package app.subscription;

import N7.m0_2;

import Zg.z_2;

import app.subscription.cancel.h_2;

/**
 * Two-argument suspend block that asks the view model's refresh controller to refresh and reports
 * success.
 */
public final class RefreshSuspendLambda extends gh.i_2 implements ph.d_2 {
    public RefreshSuspendLambda(SubscriptionViewModel subscriptionViewModel, eh.d_2 continuation) {
        super(2, continuation);
        this.viewModel = subscriptionViewModel;
    }

    public final SubscriptionViewModel viewModel;

    @Override
    public final eh.d_2 create(Object obj, eh.d_2 continuation) {
        return new RefreshSuspendLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to h_2 only to check its type; the new instance ignores it.
        return ((RefreshSuspendLambda) create((h_2) obj, (eh.d_2) obj2)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0_2.c(obj);
        this.viewModel.refreshController.refresh();
        // Returning TRUE tells the caller the refresh was started.
        return Boolean.TRUE;
    }
}
