package app.subscription;

import N7.m0_2;

import app.payment.ui.MultiCallback;

import app.ui.util.ScopedViewModel;

import Zg.z_2;

import tormevan.rider.data.subscription.SubscriptionsResponse;

/**
 * Suspend block that applies a subscriptions response to the view model.
 */
public final class SubscriptionsResponseLambda extends gh.i_2 implements ph.d_2 {
    public SubscriptionsResponseLambda(SubscriptionViewModel subscriptionViewModel, eh.d_2 continuation) {
        super(2, continuation);
        this.viewModel = subscriptionViewModel;
    }

    public final SubscriptionViewModel viewModel;
    public Object response;

    @Override
    public final eh.d_2 create(Object obj, eh.d_2 continuation) {
        SubscriptionsResponseLambda subscriptionsResponseLambda = new SubscriptionsResponseLambda(this.viewModel, continuation);
        // Saves the response here because invokeSuspend gets only Unit and reads the value back
        // from this field.
        subscriptionsResponseLambda.response = obj;
        return subscriptionsResponseLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubscriptionsResponseLambda) create((SubscriptionsResponse) obj, (eh.d_2) obj2)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0_2.c(obj);
        final SubscriptionsResponse response = (SubscriptionsResponse) this.response;

        // Sets the selected area before the follow-up launch, so work started from the response
        // sees the new area.
        viewModel.selectedAreaState.setValue(response.selectedAreaId);
        // Starts the remaining response handling in the view model's own scope instead of inside
        // this block.
        ScopedViewModel.launchInScope(viewModel, new MultiCallback(7, response));
        return z_2.a;
    }
}
