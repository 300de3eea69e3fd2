/*
 * Suspend handler that invalidates the view model's pager each time it runs and returns
 * Boolean.TRUE. Its first argument must be a PlaceholderObject but is otherwise ignored.
 */
package app.subscription;

import kotlin.ResultKt;

import kotlin.Unit;

import app.subscription.cancel.PlaceholderObject;

public final class RefreshSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public RefreshSuspendLambda(SubscriptionViewModel subscriptionViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = subscriptionViewModel;
    }

    public final SubscriptionViewModel viewModel;

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RefreshSuspendLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast only as a type check, and create discards it. A fresh
        // instance then runs the body with Unit as its resume value.
        return ((RefreshSuspendLambda) create((PlaceholderObject) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.viewModel.getPager().invalidate();
        return Boolean.TRUE;
    }
}
