/*
 * Suspend lambda that receives a Throwable, ignores it, turns the view model's loading flag off
 * and returns FALSE. create builds a new instance bound to the completion, and invoke runs it at
 * once with Unit.
 */
package app.velnolia;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ErrorResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VelnoLiaViewModel viewModel;

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ErrorResetCoroutine coroutine = new ErrorResetCoroutine(this.viewModel, completion);
        return (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Throwable, or the cast fails before any state changes.
        return ((ErrorResetCoroutine) create((Throwable) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        VelnoLiaViewModel.setLoading(this.viewModel, false);
        return Boolean.FALSE;
    }

    public ErrorResetCoroutine(VelnoLiaViewModel velnoLiaViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = velnoLiaViewModel;
    }
}
