package app.location2;

import app.core.ResultUtils;
import app.functions.TaskScope;

import continuations.SuspendContinuation;

import coroutine.impl.ArityLambda;

import lambdas.TwoArgFunction;

import runtime.UnitValue;

/**
 * Clears the horizontal slide flag stored in the home route's saved state.
 */
public final class ResetSlideAnimation extends ArityLambda implements TwoArgFunction {
    public final RideScreenState viewModel;

    public ResetSlideAnimation(RideScreenState rideScreenState, SuspendContinuation continuation) {
        super(2, continuation);
        this.viewModel = rideScreenState;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        return new ResetSlideAnimation(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetSlideAnimation resetSlideAnimation = (ResetSlideAnimation) create((TaskScope) obj, (SuspendContinuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        resetSlideAnimation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.checkResult(result);
        // Writes FALSE under slideHorizontallyKey for the homeRoute entry; the key strings must
        // match wherever they are read.
        this.viewModel.navigator.savedStateFor("homeRoute").d(Boolean.FALSE, "slideHorizontallyKey");
        return UnitValue.INSTANCE;
    }
}
