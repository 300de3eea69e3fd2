/*
 * Coroutine body run with a CancelVehicleReservationResponse. It posts an empty
 * ReservationCanceledResult that names homeRoute, then navigates with a PopBackStackUpTo for the
 * cancelReservation route. The response's content is never read, because create drops its value
 * argument.
 */
package app.rider.reservation;

import kotlin.ResultKt;

import kotlin.Unit;

import app.map2.EmptyValue;

import app.navigation.PopBackStackUpTo;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import tormevan.rider.data.vehicle.CancelVehicleReservationResponse;

public final class CancelReservationResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CancelReservationViewModel viewModel;

    public CancelReservationResultHandler(CancelReservationViewModel cancelReservationViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = cancelReservationViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CancelReservationResultHandler(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CancelReservationResultHandler) create((CancelVehicleReservationResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CancelReservationViewModel viewModel = this.viewModel;
        // The result is set before the navigation call, so it is already posted when the back
        // stack changes.
        viewModel.getNavigator().setResult("ReservationCanceledResult", "homeRoute", EmptyValue.INSTANCE);
        PopBackStackUpTo popBackStackUpTo = new PopBackStackUpTo("cancelReservationRoute/{argumentPlaceholder}", true, null, 12);
        viewModel.getNavigator().navigate(popBackStackUpTo);
        return Unit.INSTANCE;
    }
}
