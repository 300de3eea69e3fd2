package app.location2;

import app.core.ResultUtils;

import cancellation.CancelRideResult;

import continuations.SuspendContinuation;

import coroutine.impl.ArityLambda;

import lambdas.TwoArgFunction;

import runtime.UnitValue;

/**
 * Handles a cancel-ride navigation result by posting its payload to the screen's message stream.
 */
public final class CancelScheduledRideHandler extends ArityLambda implements TwoArgFunction {
    public Object value;
    public final RideScreenState viewModel;

    public CancelScheduledRideHandler(RideScreenState rideScreenState, SuspendContinuation continuation) {
        super(2, continuation);
        this.viewModel = rideScreenState;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        CancelScheduledRideHandler handler = new CancelScheduledRideHandler(this.viewModel, continuation);
        // invokeSuspend casts this value to CancelRideResult, so only results of that type may
        // reach this handler.
        handler.value = obj;
        return handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CancelScheduledRideHandler) create((CancelRideResult) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.checkResult(result);
        CancelRideResult cancelResult = (CancelRideResult) this.value;
        this.viewModel.resultMessages.post(cancelResult.payload);
        // Always returns TRUE, whatever the payload holds.
        return Boolean.TRUE;
    }
}
