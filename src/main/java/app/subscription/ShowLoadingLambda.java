/*
 * One-argument suspend lambda that sets the view model's processing flag to true. It is the
 * counterpart of HideLoadingOnErrorLambda, which sets the same flag to false.
 */
package app.subscription;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ShowLoadingLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    public ShowLoadingLambda(SubscriptionViewModel subscriptionViewModel, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.viewModel = subscriptionViewModel;
    }

    public final SubscriptionViewModel viewModel;

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new ShowLoadingLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ShowLoadingLambda) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows if the coroutine was resumed with a failure, so the flag is set
        // only on a normal resume.
        ResultKt.throwOnFailure(obj);
        this.viewModel.getProcessing().setValue(true);
        return Unit.INSTANCE;
    }
}
