/*
 * Handles one EndRideEvent result by calling VehicleActionsViewModel.onEndRide with the scope it
 * was built with, the event's vehicle id and its damage-reporting flag. HomeRouteCollector
 * registers it as a result collector. Create copies the view model and scope into a new instance
 * that holds the event, so each event gets its own handler.
 */
package app.map2;

import kotlin.ResultKt;

import app.map.EndRideEvent;

public final class VehicleEventHandlerA extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object event;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final VehicleActionsViewModel viewModel;

    public VehicleEventHandlerA(VehicleActionsViewModel vehicleActionsViewModel, kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = vehicleActionsViewModel;
        this.scope = coroutineScope;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        VehicleEventHandlerA handler = new VehicleEventHandlerA(this.viewModel, this.scope, continuation);
        handler.event = obj;
        return handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((VehicleEventHandlerA) create((EndRideEvent) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        // TRUE is returned whatever onEndRide does, and the value from invokeSuspend is discarded.
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The event field is set only by create, so this body must be reached through invoke or
        // create, or the cast receives null.
        EndRideEvent event = (EndRideEvent) this.event;

        kotlinx.coroutines.CoroutineScope coroutineScope = this.scope;

        this.viewModel.onEndRide(coroutineScope, event.vehicleId, event.damageReportingEnabled);
        return Boolean.TRUE;
    }
}
