/*
 * Coroutine body that, once started in a scope, turns off the busy flag of a MapViewModel and then
 * finishes.
 */
package app.taxi.booking;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.map.MapViewModel;

public final class ClearLoadingAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapViewModel controller;

    public ClearLoadingAction(MapViewModel mapViewModel, Continuation continuation) {
        super(2, continuation);
        this.controller = mapViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run needs its own instance bound to the given continuation, so the captured view
        // model is copied into a fresh lambda.
        return new ClearLoadingAction(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearLoadingAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result carries a failure, so the flag stays unchanged on error.
        ResultKt.throwOnFailure(obj);
        this.controller.setIsBusy(false);
        return Unit.INSTANCE;
    }
}
