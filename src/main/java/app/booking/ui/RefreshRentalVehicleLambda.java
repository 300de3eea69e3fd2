/*
 * Coroutine body run with a Unit value that replaces the view model's currentVehicle with
 * RentalVehicle.withPaused(vehicle, true), leaving a null vehicle null, and finishes without
 * suspending.
 */
package app.booking.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import tormevan.rider.data.rent.RentalVehicle;

import kotlin.Unit;

public final class RefreshRentalVehicleLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookingViewModel2 viewModel;

    public RefreshRentalVehicleLambda(BookingViewModel2 rentViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = rentViewModel;
    }

    @Override // coroutine.impl.ArityLambda
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The Unit value is dropped; only the view model is carried into the new instance.
        return new RefreshRentalVehicleLambda(this.viewModel, continuation);
    }

    @Override // lambdas.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((RefreshRentalVehicleLambda) create((Unit) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutine.impl.ArityLambda
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutableStateFlow stateFlowHolder = this.viewModel.currentVehicle;
        RentalVehicle rentalVehicle = (RentalVehicle) stateFlowHolder.getValue();
        // The new value comes from the one read just before: a non-null vehicle goes through
        // withPaused with true, while null is written back as null.
        stateFlowHolder.setValue(rentalVehicle != null ? RentalVehicle.withPaused(rentalVehicle, true) : null);
        return Unit.INSTANCE;
    }
}
