/*
 * Coroutine body that writes a fixed radius into RideScreenState.radiusFlow. The radius is
 * captured at construction and copied into each instance built by create, so every run writes the
 * same value. The body does not suspend, and invoke runs it and returns Unit.
 */
package app.taxi;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import app.location2.RideScreenState;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class VisibleRadiusSetter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RideScreenState viewModel;
    public final int radius;

    public VisibleRadiusSetter(RideScreenState viewModel, int radius, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.radius = radius;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // The new instance carries the same view model and radius, bound to the given
        // continuation.
        return new VisibleRadiusSetter(this.viewModel, this.radius, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        VisibleRadiusSetter setter = (VisibleRadiusSetter) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        setter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        MutableStateFlow radiusFlow = this.viewModel.radiusFlow;
        // The radius is boxed because the flow holds objects; MutableStateFlow skips emission when
        // the new value equals the current one, so writing the same radius again does not notify
        // collectors.
        Integer value = new Integer(this.radius);
        radiusFlow.getClass();
        radiusFlow.setValue(value);

        return Unit.INSTANCE;
    }
}
