/*
 * Suspend block that takes a ScheduledRidesResult and pushes its payload into the view model's
 * resultMessages flow. create puts the incoming result into value on a fresh instance, invoke runs
 * that instance's invokeSuspend at once, and invokeSuspend casts value back to read the payload.
 */
package app.location2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import scheduled.ScheduledRidesResult;

public final class ScheduledRidesHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final RideScreenState viewModel;

    public ScheduledRidesHandler(RideScreenState rideScreenState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = rideScreenState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScheduledRidesHandler handler = new ScheduledRidesHandler(this.viewModel, continuation);
        handler.value = obj;
        return handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScheduledRidesHandler) create((ScheduledRidesResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume is rethrown here before the result is touched.
        ResultKt.throwOnFailure(result);
        ScheduledRidesResult ridesResult = (ScheduledRidesResult) this.value;
        this.viewModel.resultMessages.tryEmit(ridesResult.getPayload());
        // TRUE is returned even when tryEmit reports that the payload was not accepted.
        return Boolean.TRUE;
    }
}
