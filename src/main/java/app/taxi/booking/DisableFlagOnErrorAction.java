/*
 * Error handler for a coroutine flow: given a Throwable, it sets the view model's submitting state
 * to false and yields false.
 */
package app.taxi.booking;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DisableFlagOnErrorAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TaxiChoosePlaceOnMapViewModel viewModel;

    public DisableFlagOnErrorAction(TaxiChoosePlaceOnMapViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DisableFlagOnErrorAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the error, and it is only cast, never read, so any Throwable
        // resets the flag the same way.
        return ((DisableFlagOnErrorAction) create((Throwable) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.viewModel.isSubmitting().setValue(Boolean.FALSE);
        // Returns Boolean.FALSE rather than Unit, and the caller receives that as the handler's
        // result.
        return Boolean.FALSE;
    }
}
