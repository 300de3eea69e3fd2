/*
 * Sets the store's stateHolder flow to MapBackingStore.INSTANCE each time it runs, as a
 * one-argument suspend lambda; invoke builds a fresh instance through create and runs it at once
 * with Unit, so nothing is kept between calls.
 */
package vehicle.actions;

import vehicleactions.VehicleActionsStore;
import kotlin.ResultKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public final class IdleStateHandler extends SuspendLambda implements Function1<Object, Object> {

    public final VehicleActionsStore viewModel;

    public IdleStateHandler(VehicleActionsStore viewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new IdleStateHandler(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        IdleStateHandler handler = (IdleStateHandler) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableStateFlow stateFlowHolder = this.viewModel.stateHolder;
        MapBackingStore state = MapBackingStore.INSTANCE;
        // Replaces whatever the flow held; FaultStateHandler and ResetStateHandler write their own
        // singletons into this same flow, and VehicleActionsLambda clears it to null.
        stateFlowHolder.setValue(state);
        return Unit.INSTANCE;
    }
}
