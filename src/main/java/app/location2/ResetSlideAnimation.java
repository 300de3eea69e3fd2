/*
 * Suspend block that writes false under slideHorizontallyKey in the saved state of the homeRoute
 * back stack entry. It captures only the view model; create builds a new instance for each run,
 * and invoke runs invokeSuspend at once and returns Unit.
 */
package app.location2;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ResetSlideAnimation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RideScreenState viewModel;

    public ResetSlideAnimation(RideScreenState rideScreenState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = rideScreenState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetSlideAnimation(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetSlideAnimation resetSlideAnimation = (ResetSlideAnimation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        resetSlideAnimation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Stores FALSE rather than removing the key, so a later read of this key finds an explicit
        // false.
        this.viewModel.navigator.getBackStackEntry("homeRoute").set("slideHorizontallyKey", Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
