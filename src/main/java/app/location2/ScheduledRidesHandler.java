package app.location2;

import app.core.ResultUtils;

import continuations.SuspendContinuation;

import coroutine.impl.ArityLambda;

import lambdas.TwoArgFunction;

import runtime.UnitValue;

import scheduled.ScheduledRidesResult;

/**
 * Handles a scheduled-rides navigation result by posting its payload to the screen's message
 * stream.
 */
public final class ScheduledRidesHandler extends ArityLambda implements TwoArgFunction {
    public Object value;
    public final RideScreenState viewModel;

    public ScheduledRidesHandler(RideScreenState rideScreenState, SuspendContinuation continuation) {
        super(2, continuation);
        this.viewModel = rideScreenState;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        ScheduledRidesHandler handler = new ScheduledRidesHandler(this.viewModel, continuation);
        // The incoming result is stored before invokeSuspend reads it, so create must always run
        // first.
        handler.value = obj;
        return handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScheduledRidesHandler) create((ScheduledRidesResult) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.checkResult(result);
        ScheduledRidesResult ridesResult = (ScheduledRidesResult) this.value;
        this.viewModel.resultMessages.post(ridesResult.payload);
        // Returns TRUE, presumably to mark the result as consumed; the shown code does not confirm
        // what the observer does with it.
        return Boolean.TRUE;
    }
}
