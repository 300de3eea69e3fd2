/*
 * Suspend block that takes a CancelRideResult and forwards its payload to the view model's
 * resultMessages flow. create stores the incoming result in value on a fresh instance, invoke
 * builds that instance and runs invokeSuspend straight away, and invokeSuspend reads value back.
 */
package app.location2;

import kotlin.ResultKt;

import cancellation.CancelRideResult;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class CancelScheduledRideHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final RideScreenState viewModel;

    public CancelScheduledRideHandler(RideScreenState rideScreenState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = rideScreenState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CancelScheduledRideHandler handler = new CancelScheduledRideHandler(this.viewModel, continuation);
        handler.value = obj;
        return handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CancelScheduledRideHandler) create((CancelRideResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before value is read.
        ResultKt.throwOnFailure(result);
        CancelRideResult cancelResult = (CancelRideResult) this.value;
        this.viewModel.resultMessages.tryEmit(cancelResult.getPayload());
        // Returns TRUE whether or not tryEmit accepted the payload.
        return Boolean.TRUE;
    }
}
