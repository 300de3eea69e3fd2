/*
 * Suspend body that sets the view model's loading flow to true. invoke builds a fresh instance
 * around the given continuation, runs invokeSuspend immediately with Unit and returns Unit, so
 * nothing is suspended or resumed later.
 */
package app.garravex;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class ViewModelFlagLambda extends SuspendLambda implements Function1<Object, Object> {
    public final JoinFleetViewModel viewModel;

    public ViewModelFlagLambda(JoinFleetViewModel joinFleetViewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = joinFleetViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ViewModelFlagLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        ViewModelFlagLambda lambda = (ViewModelFlagLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // invoke always passes Unit here, so this rethrows only when another caller resumes with a
        // failure.
        ResultKt.throwOnFailure(obj);
        MutableStateFlow stateFlowHolder = this.viewModel.getLoadingState();
        Boolean boolValueOf = Boolean.TRUE;
        // getClass throws if the flow is null, acting as a null check before setValue.
        stateFlowHolder.getClass();
        stateFlowHolder.setValue(boolValueOf);
        return Unit.INSTANCE;
    }
}
