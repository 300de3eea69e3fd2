package app.location2;

import android.location.Location;

import app.core.ResultUtils;
import app.functions.TaskScope;
import app.map.AnimateCamera;

import continuations.SuspendContinuation;

import coroutine.impl.ArityLambda;

import lambdas.TwoArgFunction;

import runtime.UnitValue;

/**
 * Sends one camera animation to the captured location.
 */
public final class LocationUpdateHandler extends ArityLambda implements TwoArgFunction {
    public final Location location;
    public final RideScreenState viewModel;

    public LocationUpdateHandler(RideScreenState rideScreenState, Location location, SuspendContinuation continuation) {
        super(2, continuation);
        this.viewModel = rideScreenState;
        this.location = location;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        // The location is fixed when the handler is built, not taken from the invoke arguments.
        return new LocationUpdateHandler(this.viewModel, this.location, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LocationUpdateHandler locationUpdateHandler = (LocationUpdateHandler) create((TaskScope) obj, (SuspendContinuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        locationUpdateHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.checkResult(result);
        // Each run queues one AnimateCamera event on the map event channel.
        this.viewModel.mapEvents.send(new AnimateCamera(this.location));
        return UnitValue.INSTANCE;
    }
}
