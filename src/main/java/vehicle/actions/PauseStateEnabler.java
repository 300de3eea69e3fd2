/*
 * Marks the vehicle as paused, as a two-argument suspend lambda whose first argument is dropped.
 * It sets the store's pauseStateHolder to true and posts a VehiclePauseStateUpdatedResult with
 * paused set to true to homeRoute. It mirrors the success path of ContinueRideResultHandler, which
 * writes false to the same flow and posts under the same key.
 */
package vehicle.actions;

import vehicleactions.VehicleActionsStore;
import kotlin.ResultKt;

import app.map.VehiclePauseStateUpdatedResult;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class PauseStateEnabler extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VehicleActionsStore viewModel;

    public PauseStateEnabler(VehicleActionsStore viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PauseStateEnabler(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Unit, so passing any other non-null type throws
        // ClassCastException before create discards it.
        PauseStateEnabler enabler = (PauseStateEnabler) create((Unit) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        enabler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        VehicleActionsStore viewModel = this.viewModel;
        MutableStateFlow stateFlowHolder = viewModel.pauseStateHolder;
        Boolean bool = Boolean.TRUE;
        // The flow is updated before the result is posted, so it already holds true when the home
        // route receives the result.
        stateFlowHolder.setValue(bool);
        VehiclePauseStateUpdatedResult vehiclePauseStateUpdated = new VehiclePauseStateUpdatedResult(viewModel.args.getVehicleId(), true);
        // The key and route match those used by ContinueRideResultHandler, so the receiver gets
        // both pause and resume updates from one place.
        viewModel.navigationController.setResult("VehiclePauseStateUpdatedResult", "homeRoute", vehiclePauseStateUpdated);
        return Unit.INSTANCE;
    }
}
