/*
 * Suspend handler that receives a Throwable, sets the view model's processing flag to false and
 * returns Boolean.FALSE. The Throwable is only cast and never read.
 */
package app.subscription;

import kotlin.ResultKt;

import kotlin.Unit;

public final class HideLoadingOnErrorLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public HideLoadingOnErrorLambda(SubscriptionViewModel subscriptionViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = subscriptionViewModel;
    }

    public final SubscriptionViewModel viewModel;

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new HideLoadingOnErrorLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance with the given continuation and runs its body at once
        // with Unit as the resume value. A first argument that is not a Throwable fails the cast.
        return ((HideLoadingOnErrorLambda) create((Throwable) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.viewModel.getProcessing().setValue(false);
        return Boolean.FALSE;
    }
}
