/*
 * A two-argument suspend lambda that returns the Boolean it was given. invoke builds a fresh
 * instance through create, which stores the first argument in showDialog. It then runs
 * invokeSuspend with Unit, which hands that flag back.
 */
package app.review;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

public final class ReviewFlagContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean showDialog;

    public ReviewFlagContinuation(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // coroutine.impl.ArityLambda
    public final Continuation create(Object obj, Continuation continuation) {
        ReviewFlagContinuation reviewFlagContinuation = new ReviewFlagContinuation(2, continuation);
        // Unboxes the argument, so a null or non-Boolean first argument throws before the body
        // runs.
        reviewFlagContinuation.showDialog = ((Boolean) obj).booleanValue();
        return reviewFlagContinuation;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ReviewFlagContinuation) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutine.impl.ArityLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return this.showDialog;
    }
}
