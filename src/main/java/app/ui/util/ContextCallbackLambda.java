/*
 * Two-argument suspend lambda that hands its own coroutine context to a stored callback and
 * finishes without suspending. invoke builds a fresh copy through create, bound to the given
 * continuation, and runs its body at once, so the callback sees that continuation's context.
 */
package app.ui.util;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class ContextCallbackLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;

    public ContextCallbackLambda(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContextCallbackLambda(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a FlowCollector, or the cast throws ClassCastException.
        ContextCallbackLambda lambda = (ContextCallbackLambda) create((kotlinx.coroutines.flow.FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows only when obj is a failed Result; the Unit passed by invoke goes straight
        // through.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(getContext());
        return Unit.INSTANCE;
    }
}
