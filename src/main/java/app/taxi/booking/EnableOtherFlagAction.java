/*
 * One-argument suspend block that sets the view model's isLoading state to true, has no other
 * effect and returns Unit.
 */
package app.taxi.booking;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EnableOtherFlagAction extends SuspendLambda implements Function1<Object, Object> {
    public final TaxiChoosePlaceOnMapViewModel viewModel;

    public EnableOtherFlagAction(TaxiChoosePlaceOnMapViewModel viewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new EnableOtherFlagAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object object) {
        // Builds a fresh copy tied to the passed continuation and runs its body straight away with
        // Unit as the start value.
        return ((EnableOtherFlagAction) create((Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Only isLoading changes here, and isSubmitting is left as it is.
        this.viewModel.isLoading().setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
