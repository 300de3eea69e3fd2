package app.booking.ui;

import coroutine.impl.ArityLambda;

import lambdas.Function2;

import app.core.ResultUtils;

import app.ui.state.StateFlowHolder;

import tormevan.rider.data.rent.RentalVehicle;

import basics.Unit;

/**
 * Marks the current vehicle as paused. An empty holder stays null.
 */
public final class RefreshRentalVehicleLambda extends ArityLambda implements Function2 {
    public final RentViewModel viewModel;

    public RefreshRentalVehicleLambda(RentViewModel rentViewModel, eh.d_2 continuation) {
        super(2, continuation);
        this.viewModel = rentViewModel;
    }

    @Override // coroutine.impl.ArityLambda
    public final eh.d_2 create(Object value, eh.d_2 continuation) {
        return new RefreshRentalVehicleLambda(this.viewModel, continuation);
    }

    @Override // lambdas.Function2
    public final Object invoke(Object value, Object continuation) {
        // The incoming Unit value is cast but not kept.
        return ((RefreshRentalVehicleLambda) create((Unit) value, (eh.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutine.impl.ArityLambda
    public final Object invokeSuspend(Object result) {
        ResultUtils.checkResult(result);
        StateFlowHolder stateFlowHolder = this.viewModel.currentVehicle;
        RentalVehicle rentalVehicle = (RentalVehicle) stateFlowHolder.getValue();
        // Writes a new RentalVehicle built by withPaused rather than changing the stored one.
        stateFlowHolder.setValue(rentalVehicle != null ? RentalVehicle.withPaused(rentalVehicle, true) : null);
        return Unit.INSTANCE;
    }
}
