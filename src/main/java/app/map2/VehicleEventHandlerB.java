/*
 * Handles one EndRideEvent result by forwarding its vehicle id and damage-reporting flag, together
 * with the stored scope, to VehicleActionsViewModel.onEndRide. HomeRouteCollector registers it
 * beside VehicleEventHandlerA on the same result type. Create gives each event its own instance,
 * so the event field is never shared between deliveries.
 */
package app.map2;

import kotlin.ResultKt;

import app.map.EndRideEvent;

public final class VehicleEventHandlerB extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object event;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final VehicleActionsViewModel viewModel;

    public VehicleEventHandlerB(VehicleActionsViewModel vehicleActionsViewModel, kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = vehicleActionsViewModel;
        this.scope = coroutineScope;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        VehicleEventHandlerB handler = new VehicleEventHandlerB(this.viewModel, this.scope, continuation);
        handler.event = obj;
        return handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((VehicleEventHandlerB) create((EndRideEvent) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        // The handler always reports TRUE; any value produced by invokeSuspend is dropped.
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Only create assigns event, so a direct call to invokeSuspend without it would cast null
        // and fail on the field reads below.
        EndRideEvent event = (EndRideEvent) this.event;

        kotlinx.coroutines.CoroutineScope coroutineScope = this.scope;

        this.viewModel.onEndRide(coroutineScope, event.vehicleId, event.damageReportingEnabled);
        return Boolean.TRUE;
    }
}
