/*
 * Coroutine body that marks a MapViewModel busy; BraveVanScreen launches it once, through an
 * effect keyed on Unit, when its content is composed. It never suspends, so invoke runs create and
 * then invokeSuspend and returns Unit.
 */
package app.taxi;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import app.map.MapViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class RideSetupLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MapViewModel controller;

    public RideSetupLambda(MapViewModel controller, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Each run gets a new instance holding the same controller, bound to the given
        // continuation.
        return new RideSetupLambda(controller, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RideSetupLambda rideSetupLambda = (RideSetupLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        rideSetupLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Only sets the flag to true; nothing in this body sets it back to false.
        controller.setIsBusy(true);
        return Unit.INSTANCE;
    }
}
