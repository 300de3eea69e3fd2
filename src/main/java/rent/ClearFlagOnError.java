/*
 * Suspend lambda taking a Throwable that sets the view model's loadingState to false and reports
 * false to its caller. create discards the error value, so the error is never inspected. invoke
 * runs the body once and returns Boolean.FALSE whatever the body returns.
 */
package rent;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClearFlagOnError extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RentalAvailabilityViewModel viewModel;

    public ClearFlagOnError(RentalAvailabilityViewModel rentalAvailabilityViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = rentalAvailabilityViewModel;
    }

    @Override
    public final Continuation create(Object error, Continuation continuation) {
        return new ClearFlagOnError(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object error, Object completion) {
        ClearFlagOnError clearFlagOnError = (ClearFlagOnError) create((Throwable) error, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        clearFlagOnError.invokeSuspend(unit);
        return Boolean.FALSE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutableStateFlow stateFlowHolder = this.viewModel.loadingState;
        Boolean loading = Boolean.FALSE;
        // getClass throws NullPointerException here if loadingState is null, before setValue is
        // reached.
        stateFlowHolder.getClass();
        stateFlowHolder.setValue(loading);
        return loading;
    }
}
