/*
 * A one-argument suspend lambda, whose only argument is its continuation, that sets the
 * cancel-subscription view model's confirmed flag to true. ClearFlagErrorHandler sets the same
 * flag to false. Nothing here suspends, so invoke runs the body to completion and returns Unit.
 */
package app.subscription.cancel;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class EnableFlagAction extends SuspendLambda implements Function1<Object, Object> {
    public final CancelSubscriptionViewModel viewModel;

    public EnableFlagAction(CancelSubscriptionViewModel cancelSubscriptionViewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = cancelSubscriptionViewModel;
    }

    @Override 
    public final Continuation create(Continuation continuation) {
        return new EnableFlagAction(this.viewModel, continuation);
    }

    @Override 
    public final Object invoke(Object obj) {
        return ((EnableFlagAction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.viewModel.setConfirmed(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
