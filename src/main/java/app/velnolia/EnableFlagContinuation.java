/*
 * Sets the view model's hasEndDate flag to true when run, as a no-argument suspend lambda with no
 * suspension point. CalendarFetchContinuation sets the same flag back to false.
 */
package app.velnolia;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

public final class EnableFlagContinuation extends SuspendLambda implements Function1<Object, Object> {

    public final VelnoLiaViewModel screen;

    public EnableFlagContinuation(VelnoLiaViewModel screen, Continuation continuation) {
        super(1, continuation);
        this.screen = screen;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Each call gives a fresh instance bound to the same view model.
        return new EnableFlagContinuation(this.screen, continuation);
    }

    @Override
    public final Object invoke(Object completion) {
        EnableFlagContinuation continuation = (EnableFlagContinuation) create((Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutableStateFlow hasEndDate = this.screen.getHasEndDate();
        Boolean enabled = Boolean.TRUE;
        // getClass() throws NullPointerException if no flow was returned, before setValue is
        // reached.
        hasEndDate.getClass();
        hasEndDate.setValue(enabled);
        return Unit.INSTANCE;
    }
}
