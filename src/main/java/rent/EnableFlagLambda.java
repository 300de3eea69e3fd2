/*
 * Suspend lambda with no arguments that sets the view model's loadingState to true, the
 * counterpart of ClearFlagOnError, which sets it back to false. create makes a fresh instance with
 * the same view model, and invoke runs the body once and returns Unit.
 */
package rent;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EnableFlagLambda extends SuspendLambda implements Function1<Object, Object> {
    public final RentalAvailabilityViewModel viewModel;

    public EnableFlagLambda(RentalAvailabilityViewModel rentalAvailabilityViewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = rentalAvailabilityViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new EnableFlagLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object completion) {
        EnableFlagLambda enableFlagLambda = (EnableFlagLambda) create((Continuation) completion);
        Unit unit = Unit.INSTANCE;
        enableFlagLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // MutableStateFlow skips equal values, so collectors are notified only when the flag was
        // not already true.
        MutableStateFlow stateFlowHolder = this.viewModel.loadingState;
        Boolean loading = Boolean.TRUE;
        stateFlowHolder.getClass();
        stateFlowHolder.setValue(loading);
        return Unit.INSTANCE;
    }
}
