/*
 * Suspend block, run in a coroutine scope, that asks the map to move its camera to one fixed
 * Location by offering an AnimateCamera event to the view model's mapEvents. The location is
 * captured when the block is built and copied into each new instance by create; the scope argument
 * is not kept.
 */
package app.location2;

import android.location.Location;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.map.AnimateCamera;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LocationUpdateHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Location location;
    public final RideScreenState viewModel;

    public LocationUpdateHandler(RideScreenState rideScreenState, Location location, Continuation continuation) {
        super(2, continuation);
        this.viewModel = rideScreenState;
        this.location = location;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LocationUpdateHandler(this.viewModel, this.location, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LocationUpdateHandler locationUpdateHandler = (LocationUpdateHandler) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend's return value is discarded; invoke always hands back Unit.
        locationUpdateHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The result of offer is not checked, and nothing here suspends.
        this.viewModel.mapEvents.offer(new AnimateCamera(this.location));
        return Unit.INSTANCE;
    }
}
