/*
 * Coroutine body that takes only its continuation and sets isCancelling to TRUE on
 * CancelReservationViewModel. Each invoke builds a fresh instance through create and runs it.
 * CancelReservationErrorHandler sets the same flag back to FALSE on error.
 * CancelReservationResultHandler does not touch the flag and navigates instead.
 */
package app.rider.reservation;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class ShowCancelSpinnerAction extends SuspendLambda implements Function1<Object, Object> {
    public final CancelReservationViewModel viewModel;

    public ShowCancelSpinnerAction(CancelReservationViewModel cancelReservationViewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = cancelReservationViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ShowCancelSpinnerAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ShowCancelSpinnerAction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.viewModel.isCancelling.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
