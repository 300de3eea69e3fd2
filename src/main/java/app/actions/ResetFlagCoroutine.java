/*
 * Single-argument suspend lambda that sets the view model's loading state to true. invoke builds a
 * fresh copy bound to the given continuation and runs the body straight through; the body never
 * suspends, so invoke returns Unit.
 */
package app.actions;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

public final class ResetFlagCoroutine extends SuspendLambda implements Function1<Object, Object> {

    public final RideHistoryDetailsViewModel viewModel;

    public ResetFlagCoroutine(RideHistoryDetailsViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.viewModel = viewModel;
    }

    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion) {
        return new ResetFlagCoroutine(viewModel, completion);
    }

    public final Object invoke(Object continuation) {
        ResetFlagCoroutine createCoroutine = (ResetFlagCoroutine) create((kotlin.coroutines.Continuation) continuation);

        createCoroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in as the resume value before any state is touched.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow loadingState = viewModel.getLoadingState();
        Boolean bool = true;
            // getClass() makes a null loading state fail with NullPointerException before setValue
            // is reached.
            loadingState.getClass();
              loadingState.setValue(bool);
        return Unit.INSTANCE;
    }
}
