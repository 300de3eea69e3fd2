/*
 * Coroutine body run with a Throwable that switches off the cancel-in-progress flag of
 * CancelReservationViewModel. The throwable is not kept, because create ignores its value
 * argument.
 */
package app.rider.reservation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class CancelReservationErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CancelReservationViewModel viewModel;

    public CancelReservationErrorHandler(CancelReservationViewModel cancelReservationViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = cancelReservationViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CancelReservationErrorHandler(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((CancelReservationErrorHandler) create((Throwable) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // invoke returns FALSE whatever invokeSuspend returned, and invokeSuspend also yields
        // FALSE here.
        return Boolean.FALSE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableStateFlow isCancelling = this.viewModel.isCancelling;
        Boolean valueOf = Boolean.FALSE;
        // This undoes the TRUE set by ShowCancelSpinnerAction, so a failed cancel leaves the flag
        // off again.
        isCancelling.setValue(valueOf);
        return valueOf;
    }
}
