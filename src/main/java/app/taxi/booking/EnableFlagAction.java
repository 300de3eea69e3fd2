/*
 * One-argument suspend block that marks the view model as submitting by setting its isSubmitting
 * state to true.
 */
package app.taxi.booking;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EnableFlagAction extends SuspendLambda implements Function1<Object, Object> {
    public final TaxiChoosePlaceOnMapViewModel viewModel;

    public EnableFlagAction(TaxiChoosePlaceOnMapViewModel viewModel, Continuation continuation) {
        // Arity 1: the block takes no input besides its continuation, unlike the two-argument
        // actions that receive a scope or a value.
        super(1, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new EnableFlagAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object object) {
        return ((EnableFlagAction) create((Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Any failure in the resumed result is rethrown before the flag changes.
        ResultKt.throwOnFailure(result);
        this.viewModel.isSubmitting().setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
