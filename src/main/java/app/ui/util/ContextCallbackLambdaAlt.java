/*
 * Suspend lambda taking two arguments that reports the coroutine context it runs in to a stored
 * callback and returns Unit without suspending. Each invoke creates a new instance through create,
 * tied to the passed continuation, and calls invokeSuspend directly.
 */
package app.ui.util;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class ContextCallbackLambdaAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;

    public ContextCallbackLambdaAlt(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContextCallbackLambdaAlt(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a FlowCollector makes this cast throw ClassCastException.
        ContextCallbackLambdaAlt lambda = (ContextCallbackLambdaAlt) create((kotlinx.coroutines.flow.FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result in obj is rethrown here; invoke always passes Unit, which is not one.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(getContext());
        return Unit.INSTANCE;
    }
}
