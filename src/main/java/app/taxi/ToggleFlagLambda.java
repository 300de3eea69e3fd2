/*
 * Single-argument suspend lambda that sets the view model's isLoading flow to true. It takes only
 * a continuation, runs without suspending and returns Unit. ScreenValueProvider, for a kind other
 * than 0 or 1, sets the same flow back to false.
 */
package app.taxi;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ToggleFlagLambda extends SuspendLambda implements Function1<Object, Object> {

    public final TaxiViewModel screen;

    public ToggleFlagLambda(TaxiViewModel screen, Continuation continuation) {
        super(1, continuation);
        this.screen = screen;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ToggleFlagLambda(screen, continuation);
    }

    @Override
    public final Object invoke(Object input) {
        // The input is the continuation; create builds a new instance bound to it before the body
        // runs.
        ToggleFlagLambda self = (ToggleFlagLambda) create((Continuation) input);
        Unit result = Unit.INSTANCE;
        self.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        boolean newValue = true;
        TaxiViewModel s = this.screen;
        // newValue is always true, so val is always Boolean.TRUE.
        Boolean val = newValue ? Boolean.TRUE : Boolean.FALSE;

        MutableStateFlow stateHolder = s.isLoading;
        stateHolder.getClass();
        stateHolder.setValue(val);

        return Unit.INSTANCE;
    }
}
