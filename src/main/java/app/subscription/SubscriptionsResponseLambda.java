/*
 * Suspend handler for a SubscriptionsResponse. It stores the response's selected area id as the
 * view model's plan, then passes the whole response to a SubscriptionsStateUpdate launched through
 * ScopedViewModel.launchInScope.
 */
package app.subscription;

import kotlin.ResultKt;

import app.subscription.SubscriptionsStateUpdate;

import app.ui.util.ScopedViewModel;

import kotlin.Unit;

import tormevan.rider.data.subscription.SubscriptionsResponse;

public final class SubscriptionsResponseLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public SubscriptionsResponseLambda(SubscriptionViewModel subscriptionViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = subscriptionViewModel;
    }

    public final SubscriptionViewModel viewModel;
    /**
     * Set by create from the first argument. Because invoke always goes through create, each run
     * owns its own response.
     */
    public Object response;

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SubscriptionsResponseLambda subscriptionsResponseLambda = new SubscriptionsResponseLambda(this.viewModel, continuation);
        subscriptionsResponseLambda.response = obj;
        return subscriptionsResponseLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubscriptionsResponseLambda) create((SubscriptionsResponse) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        final SubscriptionsResponse response = (SubscriptionsResponse) this.response;

        // The plan is set before the launch, so any code in the launched update that reads the
        // plan already sees the new area id.
        viewModel.getPlan().setValue(response.getSelectedAreaId());
        ScopedViewModel.launchInScope(viewModel, new SubscriptionsStateUpdate(response));
        return Unit.INSTANCE;
    }
}
