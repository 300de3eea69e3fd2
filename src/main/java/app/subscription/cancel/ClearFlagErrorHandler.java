/*
 * A suspend lambda, taking a Throwable, that sets the cancel-subscription view model's confirmed
 * flag to false and returns false. The throwable is only cast, never inspected, so every failure
 * passed in is handled the same way.
 */
package app.subscription.cancel;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ClearFlagErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CancelSubscriptionViewModel viewModel;

    public ClearFlagErrorHandler(CancelSubscriptionViewModel cancelSubscriptionViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = cancelSubscriptionViewModel;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearFlagErrorHandler(this.viewModel, continuation);
    }

    @Override 
    public final Object invoke(Object obj, Object continuation) {
        ((ClearFlagErrorHandler) create((Throwable) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        // invokeSuspend also yields FALSE, but its result is dropped and FALSE is returned here
        // directly.
        return Boolean.FALSE;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.viewModel.setConfirmed(Boolean.FALSE);
        return Boolean.FALSE;
    }
}
