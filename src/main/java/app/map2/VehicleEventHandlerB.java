package app.map2;

import kotlin.ResultKt;

import app.map.EndRideResult;

/**
 * Same as VehicleEventHandlerA. It forwards the end-ride result to the view model.
 */
public final class VehicleEventHandlerB extends gh.i_2 implements ph.d_2 {
    public Object event;
    public final Bh.C_2 scope;
    public final VehicleActionsViewModel viewModel;

    public VehicleEventHandlerB(VehicleActionsViewModel vehicleActionsViewModel, Bh.C_2 coroutineScope, kotlin.coroutines.Continuation continuation) {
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
        ((VehicleEventHandlerB) create((EndRideResult) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        // Always reports the event as handled.
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        EndRideResult event = (EndRideResult) this.event;

        Bh.C_2 coroutineScope = this.scope;

        // Uses the observing scope, so the work ends with the observer.
        this.viewModel.onEndRide(coroutineScope, event.rideId, event.details);
        return Boolean.TRUE;
    }
}
